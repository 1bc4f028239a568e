/*
 * Sends a parent's edits to a student's details to the server. updateStudentInfo builds an
 * UpdateStudentInfoRequest, gets a StudentInfoCommunicationService from the shared HTTP
 * communication service, and turns the reply into a Completable.
 */
package hk.com.solderia.backend.student.services;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;
import hk.com.solderia.backend.student.communication.data.request.UpdateStudentInfoRequest;
import hk.com.solderia.backend.student.communication.service.StudentInfoCommunicationService;

import io.reactivex.Completable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the details a parent may change about a student (date of birth, grade, school) to the
 * server.
 */
public class StudentInfoService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {
    /**
     * Receives the message and stack trace of any failed update.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(StudentInfoService.class);

    private final ImageUploadService imageUploadService;
    private final BackendServerHttpCommunicationService communicationService;

    public StudentInfoService(ImageUploadService imageUploadService,
                              BackendServerHttpCommunicationService communicationService) {
        this.imageUploadService = imageUploadService;
        this.communicationService = communicationService;
    }

    /**
     * The reply is not read; only success or failure counts. No scheduler is applied.
     */
    public Completable updateStudentInfo(C center, String username, S student) {
        // The request object captures the student's values now, but the Retrofit Single only sends
        // it when the returned Completable is subscribed; ignoreElement drops the JsonElement
        // reply, and doOnError logs the error and still passes it on to the subscriber.
        return communicationService.createService(StudentInfoCommunicationService.class)
                .updateStudentInfo(new UpdateStudentInfoRequest(center, username, student))
                .ignoreElement()
                .doOnError(e -> LOGGER.error(e.getMessage(), e));
    }
}
