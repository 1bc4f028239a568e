/*
 * Robolectric tests that run the app's real communication stack against a local test server and
 * check the requests it records. Before each test the app logs in with fixed test credentials. The
 * account and communication services are taken out of the application by reflection so the tests
 * can call them directly. Each test makes one call, finds the newest recorded request for that
 * action, and checks its fields and checksum. The last test changes the password so the server's
 * refusal comes back as an error.
 */
package hk.com.solderia.backend.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.annimon.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.request.RetrieveParentStudentRequest;
import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.MessageContactType;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.IParentApplication;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import schoolserver.SchoolServer;

/**
 * The server link the graph builds (NetworkModule: Gson, OkHttp with ChecksumInterceptor, Retrofit)
 * against the server stand-in: what arrives there, and how a refusal comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    private SchoolServer server;
    private IParentApplication app;
    private AccountService<CenterRecord, ParentStudentRecord> accountService;
    private BackendServerHttpCommunicationService communication;
    private CenterRecord center;

    @Before
    public void logIn() throws Exception {
        server = AppRun.server();
        app = (IParentApplication) RuntimeEnvironment.getApplication();
        accountService = field(app, IParentApplication.class, "accountService");
        communication = field(accountService, AccountService.class, "communicationService");
        // The login must pass before any test runs, since every later call is signed with these
        // credentials.
        assertTrue(await(accountService.login(AppRun.MOBILE, AppRun.PASSWORD)).isPassed());
        // Picks the center whose key is 1001 from the records the login loaded; get() throws if no
        // such center came back.
        center = Stream.of(app.getCenterRecords()).filter(c -> c.getCenterkey() == 1001).findFirst().get();
    }

    @Test
    public void theLoginGoesOutUnsignedAndAListCallSignedWithItsFields() throws Exception {
        SchoolServer.Request login = last("userauthenticationandauthorizationv3");
        assertEquals(AppRun.USERNAME, login.string("username"));
        assertEquals(AppRun.PASSWORD, login.string("password"));
        // The three signing fields must join to an empty string, so the login request goes out
        // without a signature.
        assertEquals("", login.string("loginname") + login.string("unixtimestamp") + login.string("checksum"));

        List<ParentStudentRecord> students = await(communication.createService(CacheCommunicationService.class)
                .retrieveParentStudent(new RetrieveParentStudentRequest<>(center, accountService.getUsername())));
        // Sorting the first names makes the check independent of the order in which the server
        // returns the students.
        assertEquals(Arrays.asList("Chloe", "Ethan"), Stream.of(students).map(ParentStudentRecord::getFirstname).sorted().toList());
        SchoolServer.Request list = last("retrieveparentstudent");
        assertEquals(center.getCenterdb() + "/" + center.getCenterkey() + "/" + AppRun.USERNAME,
                list.string("centerdb") + "/" + list.string("centerkey") + "/" + list.string("username"));
        assertSigned(list);
    }

    @Test
    public void theMultipartOutboxCallArrivesSignedWithItsFields() throws Exception {
        // Built as the graph's StorageModule builds it (no PDF check on this path).
        OutboxMessageService<CenterRecord> outbox = new OutboxMessageService<>(field(app, IParentApplication.class, "centerService"),
                accountService, field(app, IParentApplication.class, "languageService"), communication, null);
        // toSingleDefault turns the Completable into a Single so the same await helper can wait
        // for it.
        await(outbox.updateOutboxMessage(center, AppType.Parent, "markasread", MessageContactType.Staff, "Miss Wong").toSingleDefault(true));
        SchoolServer.Request sent = last("updateoutboxmessage2");
        assertEquals("markasread/parent/Staff/Miss Wong/" + center.getCenterdb() + "/" + center.getCenterkey(), sent.string("action")
                + "/" + sent.string("apptype") + "/" + sent.string("messagecontacttype") + "/" + sent.string("messagecontact")
                + "/" + sent.string("centerdb") + "/" + sent.string("centerkey"));
        assertSigned(sent);
    }

    @Test
    public void aRefusalOfTheServerBecomesAnISchoolResponseException() throws Exception {
        // Signed with a password the server doesn't know: it refuses the call.
        accountService.setPassword("wrong");
        // test() is used directly because await would fail on the very error this call is meant to
        // produce.
        TestObserver<List<ParentStudentRecord>> call = communication.createService(CacheCommunicationService.class)
                .retrieveParentStudent(new RetrieveParentStudentRequest<>(center, accountService.getUsername())).test();
        AppRun.waitFor("the answer", () -> call.errorCount() + call.valueCount() > 0);
        call.assertError(e -> e instanceof iSchoolResponseException && e.getMessage().equals("Invalid checksum"));
    }

    /** ChecksumInterceptor's rule: hex(SHA-512(username + hex(SHA-512(password)) + unixtimestamp)). */
    private static void assertSigned(SchoolServer.Request request) throws Exception {
        // The fields are joined with slashes so one assertEquals checks them all and shows every
        // value on failure.
        assertEquals(AppRun.USERNAME + "/android/en/iparent", request.string("loginname") + "/" + request.string("os")
                + "/" + request.string("lang") + "/" + request.string("app"));
        assertTrue(!request.string("appid").isEmpty() && !request.string("build").isEmpty());
        // The checksum is recomputed from the known credentials and the timestamp the request
        // carried, so it must equal the sent checksum exactly.
        assertEquals(sha512(AppRun.USERNAME + sha512(AppRun.PASSWORD) + request.string("unixtimestamp")), request.string("checksum"));
    }

    private static String sha512(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Each byte becomes two lowercase hex digits, negative bytes included, so a SHA-512
            // digest gives 128 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private SchoolServer.Request last(String action) {
        List<SchoolServer.Request> received = server.getReceived();
        // Scanning from the end returns the newest request for the action, not one left by the
        // login or an earlier call.
        for (int i = received.size() - 1; i >= 0; i--) {
            if (action.equals(received.get(i).getAction())) {
                return received.get(i);
            }
        }
        throw new AssertionError(action + " never arrived");
    }

    private static <T> T await(Single<T> single) throws InterruptedException {
        TestObserver<T> result = single.test();
        // Waits until the single has either failed or emitted, fails the test on an error, and
        // otherwise returns the first value.
        AppRun.waitFor("the answer", () -> result.errorCount() + result.valueCount() > 0);
        result.assertNoErrors();
        return result.values().get(0);
    }

    /** An object of the app's graph, held by another one. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField only sees fields declared on the given class itself, which is why the
        // declaring class is passed in rather than taken from the owner.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong type only fails where the result is used.
        return (T) field.get(owner);
    }
}
