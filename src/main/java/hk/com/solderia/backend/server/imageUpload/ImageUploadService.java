package hk.com.solderia.backend.server.imageUpload;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;

/**
 * Image uploads to the server (ImageUploadCommunicationService). StudentInfoService holds it for
 * the student avatar; the app has no avatar upload screen, so nothing is sent yet.
 */
public class ImageUploadService {

    private final BackendServerHttpCommunicationService communicationService;

    public ImageUploadService(BackendServerHttpCommunicationService communicationService) {
        this.communicationService = communicationService;
    }
}
