// Part of the stand-in for the school's server (ischool3.php): answers each action the app sends from
// the Store's state, and changes that state where the app posts a change (messages, leave, check-in ...).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class Actions {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> UPDATE_TYPES = Arrays.asList("centerrecord", "centersettings", "calendar",
            "subject", "product", "student", "staff", "languagetitle", "leavenature");

    private final Store store;
    /** Last change per "datatype:centerkey" (languagetitle:0 is the login language pack). */
    private final Map<String, String> stamps = new HashMap<>();
    private final String startStamp = LocalDate.now().minusDays(1) + " 00:00:00";
    private int nextKey = 100000;

    Actions(Store store) {
        this.store = store;
        makeClasses();
    }

    /** Failure answer: the app raises its response exception with the text. */
    public static JsonObject failure(String text) {
        return obj("result", "failure", "returnmessage", text);
    }

    /** A JSON object of key, value pairs (numbers stay numbers, JSON stays JSON, the rest are strings). */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
        }
        return object;
    }

    static JsonObject success() {
        return obj("result", "success");
    }

    synchronized JsonElement run(SchoolServer.Request r) {
        switch (r.action) {
            case "userauthenticationandauthorizationv3": return login(r);
            case "resetuserpassword": return resetPassword(r);
            case "checkdatabaseavailability": return success();
            case "changeuserpassword": return changePassword(r);
            case "deletedeviceandtoken": return deleteDevice(r);
            case "getstandaloneappinformation": return all("centers", c -> true);
            case "updateparentlanguage":
            case "updatestafflanguage": return updateLanguage(r);
            case "getlatestdatasetv6": return latestDataSet(r);
            case "retrieveparentstudent": return students(r);
            case "updatestudentinfo": return updateStudent(r);
            case "uploadstudentimage": return uploadStudentImage(r);
            case "retrieveclasssummaryrecord": return classSummary(r);
            case "retrieveclassday": return classDays(r);
            case "retrieveparentstudentclassv3": return studentClasses(r);
            case "retrieveavailablemakeuptimeslot": return makeupTimeslots(r);
            case "confirmabsent":
            case "cancelabsent":
            case "confirmclass":
            case "makeup":
            case "makeuptbd":
            case "cancelmakeup":
            case "cancelrequest": return updateStudentClass(r);
            case "studentcheckin": return checkIn(r);
            case "retrievecheckinrecord": return checkInRecords(r);
            case "retrieveparentstudentenrollment": return enrollments(r);
            case "selectclass": return selectClass(r);
            case "retrieveparentstudentsalesrecord": return sales(r);
            case "retrieveparentcoupon": return coupons(r);
            case "retrieveparentoutstandingpayment": return outstanding(r);
            case "getavailablecouponandcalculatediscount": return couponDiscount(r);
            case "requestonlinepayment": return requestPayment(r);
            case "retrievestudentpointandreward": return points(r);
            case "redeemreward": return redeem(r);
            case "retrieveparentnotifications": return notifications(r);
            case "retrievemessagecontactlist4": return contactList(r);
            case "retrievenewcontactlist": return newContacts(r);
            case "retrievemessagelist": return messageList(r);
            case "updateinboxmessage": return updateInbox(r);
            case "updateoutboxmessage2": return updateOutbox(r);
            case "retrieveunreadmessagecount": return unreadCount(r);
            case "retrievereadmessagestatus":
            case "retrievebroadcastmessage":
            case "retrieveuserlist":
            case "retrievegrouplist": return new JsonArray();
            case "retrieveclassphoto": return posts(r);
            case "likeclassphoto": return togglePost(r, "like");
            case "favouriteclassphoto": return togglePost(r, "favourite");
            case "retrievecenterpolicy": return all("policies", inCenters(r));
            case "retrievecenterdisclaimer": return disclaimer(r);
            case "updatedisclaimeragreement": return agreeDisclaimer(r);
            default: return failure("Unknown action " + r.action);
        }
    }

    // // // // // // // // helpers

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static double num(JsonObject o, String key) {
        String text = str(o, key);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static Set<String> csv(String text) {
        Set<String> values = new LinkedHashSet<>();
        for (String value : text.split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : store.table(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) {
            if (str(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private JsonArray all(String table, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(table)) {
            if (filter.test(row)) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    private static Predicate<JsonObject> inCenters(SchoolServer.Request r) {
        Set<String> centers = csv(r.string("centerkey"));
        return row -> centers.contains(str(row, "centerkey"));
    }

    private JsonObject user(SchoolServer.Request r) {
        for (String key : new String[]{"loginname", "username", "updatedby", "parentcontact"}) {
            JsonObject user = store.user(r.string(key));
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    /** The students of the calling parent, limited to the CSV the request names (if any). */
    private Set<String> students(SchoolServer.Request r, String field) {
        Set<String> mine = new LinkedHashSet<>();
        JsonObject user = user(r);
        if (user != null) {
            for (JsonElement key : user.getAsJsonArray("students")) {
                mine.add(key.getAsString());
            }
        }
        Set<String> asked = csv(r.string(field));
        if (!asked.isEmpty()) {
            mine.retainAll(asked);
        }
        return mine;
    }

    private JsonObject center(String key) {
        return find("centers", "centerkey", key);
    }

    private static String date(String text) {
        return text.length() >= 10 ? text.substring(0, 10) : text;
    }

    private String stamp(String type, String center) {
        return stamps.getOrDefault(type + ":" + center, startStamp);
    }

    private void touch(String type, String center) {
        stamps.put(type + ":" + center, now());
    }

    private String key() {
        return String.valueOf(nextKey++);
    }

    // // // // // // // // login and account

    private JsonObject login(SchoolServer.Request r) {
        JsonObject user = store.user(r.string("username"));
        JsonObject auth = new JsonObject();
        auth.addProperty("entitykey", "");
        if (user == null) {
            auth.addProperty("result", "invaliduser");
            auth.addProperty("returnmessage", "Username is invalid. Please check with your centre's administrator.");
        } else if (!str(user, "password").equals(r.string("password"))) {
            auth.addProperty("result", "invalidpassword");
            auth.addProperty("returnmessage", "Invalid Password");
        } else {
            auth.addProperty("result", "passed");
            auth.addProperty("returnmessage", "");
            user.addProperty("language", r.string("language"));
        }
        JsonObject answer = new JsonObject();
        answer.add("globalsettings", globalSettings());
        JsonArray auths = new JsonArray();
        auths.add(auth);
        answer.add("userauthentication", auths);
        if ("passed".equals(str(auth, "result"))) {
            JsonObject centers = new JsonObject();
            centers.addProperty("lastupdatetime", stamp("centerrecord", "0"));
            centers.add("centerrecords", all("centers", c -> true));
            answer.add("centerrecord", centers);
        }
        JsonObject countries = new JsonObject();
        countries.addProperty("lastupdatetime", startStamp);
        countries.add("countrycoderecords", all("countrycodes", c -> true));
        answer.add("countrycoderecord", countries);
        JsonObject pack = new JsonObject();
        String packStamp = stamp("languagetitle", "0");
        pack.addProperty("lastupdatetime", packStamp);
        pack.add("languagepackrecords", r.string("lastupdatetime").compareTo(packStamp) >= 0 ? new JsonArray() : titles(0));
        answer.add("languagepackrecord", pack);
        answer.add("appcolorscheme", store.object("colorscheme"));
        return answer;
    }

    private JsonArray globalSettings() {
        JsonArray settings = new JsonArray();
        settings.add(store.object("globalsettings"));
        return settings;
    }

    /** The language titles for one center (0: the login language pack). */
    private JsonArray titles(int center) {
        JsonArray out = new JsonArray();
        JsonObject english = store.object("titlesenglish");
        int i = 0;
        for (Map.Entry<String, JsonElement> title : store.object("titles").entrySet()) {
            JsonObject record = obj("titlekey", center * 1000 + ++i, "centerkey", center, "platform", "iParent", "title", title.getKey(),
                    "english", english.has(title.getKey()) ? english.get(title.getKey()).getAsString() : title.getKey(),
                    "chinese", title.getValue().getAsString(), "schinese", title.getValue().getAsString());
            out.add(record);
        }
        return out;
    }

    private JsonArray resetPassword(SchoolServer.Request r) {
        JsonObject user = store.user(r.string("username"));
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("result", "invaliduser");
        } else if (str(user, "mobile").isEmpty() && str(user, "email").isEmpty()) {
            answer.addProperty("result", "invalidphoneno");
        } else {
            String sent = str(user, "resetsent");
            boolean recent = !sent.isEmpty() && LocalDateTime.parse(sent, STAMP).isAfter(LocalDateTime.now().minusMinutes(10));
            if (!recent) {
                sent = now();
                user.addProperty("resetsent", sent);
            }
            boolean email = "email".equals(str(user, "resetby"));
            answer.addProperty("result", recent ? "sentalready" : "sentok");
            answer.addProperty("resetby", email ? "email" : "sms");
            answer.addProperty("sentto", email ? str(user, "email") : "+" + str(user, "country_code") + " " + str(user, "mobile"));
            answer.addProperty("senttimestamp", sent);
        }
        JsonArray out = new JsonArray();
        out.add(answer);
        return out;
    }

    private JsonObject changePassword(SchoolServer.Request r) {
        JsonObject user = user(r);
        String password = r.string("newpassword");
        if (user == null || password.isEmpty()) {
            return failure("Invalid Password");
        }
        user.addProperty("password", password);
        return success();
    }

    private JsonObject deleteDevice(SchoolServer.Request r) {
        store.table("devices").remove(find("devices", "userdevicekey", r.string("userdevicekey")));
        return success();
    }

    private JsonObject updateLanguage(SchoolServer.Request r) {
        JsonObject user = user(r);
        if (user == null) {
            return failure("Username is invalid. Please check with your centre's administrator.");
        }
        user.addProperty("messagelanguage", r.string("messagelanguage"));
        return success();
    }

    // // // // // // // // local data update

    private JsonObject latestDataSet(SchoolServer.Request r) {
        Set<String> centers = csv(r.string("centerkey"));
        Map<String, String> asked = new HashMap<>();
        if (r.params.has("lastupdatetimes")) {
            for (JsonElement element : r.params.getAsJsonArray("lastupdatetimes")) {
                JsonObject entry = element.getAsJsonObject();
                asked.put(str(entry, "datatype") + ":" + str(entry, "centerkey"), str(entry, "lastupdatetime"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("globalsettings", globalSettings());
        answer.addProperty("userdevicekey", registerDevice(r));
        Set<String> deleted = new LinkedHashSet<>();
        for (String key : centers) {
            if (center(key) == null) {
                deleted.add(key);
            }
        }
        answer.addProperty("deletedcenterkeys", String.join(",", deleted));
        centers.removeAll(deleted);
        Predicate<JsonObject> inCenters = row -> centers.contains(str(row, "centerkey"));
        for (String type : csv(r.string("updatetypes"))) {
            if (type.equals("appcolorscheme")) {
                answer.add("parentappcolorscheme", store.object("colorscheme"));
                continue;
            }
            if (!UPDATE_TYPES.contains(type)) {
                continue;
            }
            boolean changed = false;
            for (String center : centers) {
                // A change in the same second as the app's stamp is sent again rather than missed.
                changed |= asked.getOrDefault(type + ":" + center, "").compareTo(stamp(type, center)) <= 0;
            }
            // Every asked type gets the server's time as its new stamp; rows only when changed
            // since the app's stamp (students always come whole: the app replaces its list).
            JsonObject part = new JsonObject();
            part.addProperty("lastupdatetime", now());
            switch (type) {
                case "centerrecord":
                    part.add("centerrecords", all("centers", inCenters));
                    break;
                case "centersettings":
                    part.add("centersettingrecords", all("centersettings", inCenters));
                    break;
                case "calendar":
                    part.add("calendarrecords", all("calendar", inCenters));
                    break;
                case "subject":
                    part.add("subjectlistrecords", all("subjects", inCenters));
                    part.add("subjectschedulerecords", all("schedules", inCenters));
                    Set<String> subjects = new LinkedHashSet<>();
                    for (JsonElement subject : part.getAsJsonArray("subjectlistrecords")) {
                        subjects.add(str(subject.getAsJsonObject(), "subjectkey"));
                    }
                    part.add("subjectlevelrecords", all("levels", level -> subjects.contains(str(level, "subjectkey"))));
                    break;
                case "product":
                    part.add("productrecords", all("products", inCenters));
                    break;
                case "student":
                    Set<String> mine = students(r, "");
                    part.add("parentstudentrecords", all("students", s -> mine.contains(str(s, "studentkey"))
                            && attends(s, centers)));
                    break;
                case "staff":
                    part.add("staffrecords", all("staff", inCenters));
                    break;
                case "languagetitle":
                    JsonArray titles = new JsonArray();
                    for (String center : centers) {
                        titles.addAll(titles(Integer.parseInt(center)));
                    }
                    part.add("languagetitlerecords", titles);
                    break;
                default: // leavenature
                    JsonArray natures = new JsonArray();
                    JsonArray configs = new JsonArray();
                    for (String center : centers) {
                        for (JsonObject nature : rows("leavenatures")) {
                            JsonObject copy = nature.deepCopy();
                            copy.addProperty("centerkey", Integer.parseInt(center));
                            natures.add(copy);
                        }
                        for (JsonObject config : rows("leavenatureconfigs")) {
                            JsonObject copy = config.deepCopy();
                            copy.addProperty("centerkey", Integer.parseInt(center));
                            copy.addProperty("leavenatureconfigkey", Integer.parseInt(center) * 10 + configs.size() + 1);
                            configs.add(copy);
                        }
                    }
                    part.add("leavenaturelistrecords", natures);
                    part.add("leavenatureconfigrecords", configs);
            }
            if (!changed && !type.equals("student")) {
                for (Map.Entry<String, JsonElement> rows : part.entrySet()) {
                    if (rows.getValue().isJsonArray()) {
                        rows.setValue(new JsonArray());
                    }
                }
            }
            answer.add(type, part);
        }
        return answer;
    }

    /** Registers the device's push token: a new device gets a key, a known one keeps it. */
    private String registerDevice(SchoolServer.Request r) {
        String key = r.string("userdevicekey");
        JsonObject device = key.isEmpty() ? null : find("devices", "userdevicekey", key);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("userdevicekey", key.isEmpty() ? "UDK" + key() : key);
            store.table("devices").add(device);
        }
        device.addProperty("username", r.string("username"));
        device.addProperty("registerid", r.string("registerid"));
        return str(device, "userdevicekey");
    }

    // // // // // // // // students

    private JsonArray students(SchoolServer.Request r) {
        Set<String> mine = students(r, "");
        Set<String> centers = csv(r.string("centerkey"));
        return all("students", s -> mine.contains(str(s, "studentkey"))
                && attends(s, centers));
    }

    private static boolean attends(JsonObject student, Set<String> centers) {
        for (JsonElement center : student.getAsJsonArray("centerkeys")) {
            if (centers.contains(center.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject updateStudent(SchoolServer.Request r) {
        JsonObject student = students(r, "studentkey").isEmpty() ? null : find("students", "studentkey", r.string("studentkey"));
        if (student == null) {
            return failure("No Record");
        }
        for (String field : new String[]{"dateofbirth", "grade", "school"}) {
            // Each of the three is required: one sent empty refuses the whole update.
            if (r.params.has(field) && r.string(field).trim().isEmpty()) {
                return failure("Please fill in " + field);
            }
        }
        for (String field : new String[]{"dateofbirth", "grade", "school"}) {
            if (r.params.has(field)) {
                student.addProperty(field, field.equals("dateofbirth") ? date(r.string(field)) : r.string(field));
            }
        }
        if (!str(student, "dateofbirth").isEmpty()) {
            LocalDate birth = LocalDate.parse(str(student, "dateofbirth"));
            student.addProperty("age", birth.until(LocalDate.now()).getYears());
        }
        for (JsonElement center : student.getAsJsonArray("centerkeys")) {
            touch("student", center.getAsString());
        }
        return success();
    }

    private JsonObject uploadStudentImage(SchoolServer.Request r) {
        JsonObject student = find("students", "studentkey", r.string("studentkey"));
        SchoolServer.Upload upload = r.files.get("0");
        if (student == null || upload == null) {
            return failure("No Record");
        }
        String name = "s" + str(student, "studentkey") + "_" + key() + extension(upload.name, ".jpg");
        store.putFile("studentimages/" + r.string("centerdb") + "/" + name, upload.bytes);
        student.addProperty("avatar", name);
        for (JsonElement center : student.getAsJsonArray("centerkeys")) {
            touch("student", center.getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("avatar", name);
        return answer;
    }

    private static String extension(String name, String otherwise) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? otherwise : name.substring(dot).toLowerCase(Locale.ROOT);
    }

    // // // // // // // // classes

    /** One class row per lesson of each enrollment, weekly from its start date; past ones attended. */
    private void makeClasses() {
        JsonArray classes = store.table("classes");
        for (JsonObject enrollment : rows("enrollments")) {
            LocalDate start = LocalDate.parse(str(enrollment, "startdate"));
            int count = Integer.parseInt(str(enrollment, "noofclass"));
            enrollment.addProperty("enddate", start.plusWeeks(count - 1).toString());
            for (int i = 0; i < count; i++) {
                LocalDate day = start.plusWeeks(i);
                String key = str(enrollment, "enrollmentkey") + String.format("%02d", i + 1);
                JsonObject c = obj("centerkey", enrollment.get("centerkey").getAsInt(), "classtype", "Class", "dtkey", "", "classkey", key,
                        "schedulekey", enrollment.get("schedulekey").getAsInt(), "studentkey", str(enrollment, "studentkey"),
                        "subject", str(enrollment, "subject"), "enrollmentkey", str(enrollment, "enrollmentkey"), "leavenaturelistkey", 0);
                for (String field : new String[]{"remarks", "allclassremarks", "previousclassremarks", "nextclassremarks", "parentnote", "absentmakeupreason"}) {
                    c.addProperty(field, "");
                }
                c.addProperty("levelmain", str(enrollment, "level"));
                c.addProperty("previousclasskey", i == 0 ? "" : str(enrollment, "enrollmentkey") + String.format("%02d", i));
                c.addProperty("nextclasskey", i == count - 1 ? "" : str(enrollment, "enrollmentkey") + String.format("%02d", i + 2));
                c.addProperty("attendance", day.isBefore(LocalDate.now()) ? "Present" : "");
                c.addProperty("checkin", day.isBefore(LocalDate.now()) ? day + " " + str(enrollment, "classtime") + ":00" : "");
                c.addProperty("startdate", day.toString());
                c.addProperty("classtime", str(enrollment, "classtime"));
                c.addProperty("classroom", str(enrollment, "classroom"));
                c.addProperty("instructor", str(enrollment, "instructor"));
                c.addProperty("sinstructor", "");
                c.addProperty("classday", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                c.addProperty("status", "Scheduled");
                c.addProperty("draft", "N");
                c.addProperty("orderdatetime", str(enrollment, "enrollmentdate"));
                c.addProperty("validity", LocalDate.parse(str(enrollment, "enddate")).plusDays(30).toString());
                c.addProperty("extendedminute", 0);
                clearMakeup(c);
                clearRequest(c);
                classes.add(c);
            }
        }
        for (JsonObject change : rows("classchanges")) {
            JsonObject c = find("classes", "classkey", str(change, "classkey"));
            for (Map.Entry<String, JsonElement> field : change.entrySet()) {
                c.add(field.getKey(), field.getValue());
            }
        }
    }

    private static void clearMakeup(JsonObject c) {
        for (String field : new String[]{"makeupattendance", "makeupclassroom", "makeupdate", "makeuptime", "makeupinstructor", "makeupsinstructor"}) {
            c.addProperty(field, "");
        }
    }

    private static void clearRequest(JsonObject c) {
        for (String field : new String[]{"request_status", "request_for_date", "request_for_time", "request_for_value",
                "request_for_value_reason", "request_for_leavenaturelistkey", "request_time"}) {
            c.addProperty(field, "");
        }
    }

    /** The date a class takes place on: its make-up date for a make-up class. */
    private static String classDate(JsonObject c) {
        return "Makeup".equals(str(c, "classtype")) ? str(c, "makeupdate") : str(c, "startdate");
    }

    private static String classTime(JsonObject c) {
        return "Makeup".equals(str(c, "classtype")) ? str(c, "makeuptime") : str(c, "classtime");
    }

    private int remainingQuota(String enrollmentKey) {
        JsonObject enrollment = find("enrollments", "enrollmentkey", enrollmentKey);
        int used = 0;
        for (JsonObject c : rows("classes")) {
            if (str(c, "enrollmentkey").equals(enrollmentKey)
                    && (str(c, "attendance").equals("Absent") || str(c, "attendance").equals("Makeup") || !str(c, "request_status").isEmpty())) {
                used++;
            }
        }
        return enrollment.get("makeupquota").getAsInt() - used;
    }

    private double outstanding(JsonObject enrollment) {
        return num(enrollment, "totalfee") - num(enrollment, "paid");
    }

    /** A class as the app reads it, with quota and payment state worked out now. */
    private JsonObject classView(JsonObject c) {
        JsonObject view = c.deepCopy();
        String attendance = str(c, "attendance");
        view.addProperty("makeupquotaavailable", remainingQuota(str(c, "enrollmentkey")) > 0
                || attendance.equals("Absent") || attendance.equals("Makeup") || !str(c, "request_status").isEmpty() ? "Y" : "N");
        view.addProperty("outstanding", outstanding(find("enrollments", "enrollmentkey", str(c, "enrollmentkey"))));
        return view;
    }

    private List<JsonObject> classes(SchoolServer.Request r, String studentField) {
        Set<String> students = students(r, studentField);
        Predicate<JsonObject> inCenters = inCenters(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows("classes")) {
            if (students.contains(str(c, "studentkey")) && inCenters.test(c)) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonArray studentClasses(SchoolServer.Request r) {
        String day = date(r.string("date"));
        JsonArray out = new JsonArray();
        for (JsonObject c : classes(r, "studentkey")) {
            if (day.isEmpty() || classDate(c).equals(day)) {
                out.add(classView(c));
            }
        }
        return out;
    }

    private JsonArray classDays(SchoolServer.Request r) {
        Set<String> days = new java.util.TreeSet<>();
        for (JsonObject c : classes(r, "studentkey")) {
            if (classDate(c).matches("\\d{4}-\\d{2}-\\d{2}")) {
                days.add(classDate(c));
            }
        }
        JsonArray out = new JsonArray();
        for (String day : days) {
            JsonObject item = new JsonObject();
            item.addProperty("classdate", day);
            out.add(item);
        }
        return out;
    }

    private JsonArray classSummary(SchoolServer.Request r) {
        JsonArray out = new JsonArray();
        Set<String> students = students(r, "studentkey");
        for (JsonObject enrollment : rows("enrollments")) {
            if (!students.contains(str(enrollment, "studentkey")) || !inCenters(r).test(enrollment)) {
                continue;
            }
            // every dated class, the final one first; the renewal date is the class before the final one
            List<String> dated = new ArrayList<>();
            List<String> future = new ArrayList<>();
            int tbd = 0;
            for (JsonObject c : rows("classes")) {
                if (!str(c, "enrollmentkey").equals(str(enrollment, "enrollmentkey")) || str(c, "attendance").equals("Absent")) {
                    continue;
                }
                String day = classDate(c);
                if (!day.matches("\\d{4}-\\d{2}-\\d{2}") || classTime(c).equals("TBD")) {
                    tbd++;
                    continue;
                }
                String at = day + " " + classTime(c) + ":00";
                dated.add(at);
                if (day.compareTo(today()) >= 0) {
                    future.add(at);
                }
            }
            dated.sort(Comparator.reverseOrder());
            future.sort(Comparator.naturalOrder());
            JsonObject summary = obj("subject", str(enrollment, "subject"), "schedulekey", str(enrollment, "schedulekey"),
                    "lastclass", dated.isEmpty() ? "" : dated.get(0), "lastclassminus1", dated.size() < 2 ? "" : dated.get(1),
                    "nextclass", future.isEmpty() ? "" : future.get(0),
                    "outstandingpayment", String.format(Locale.ROOT, "%.2f", outstanding(enrollment)),
                    "remainingclassscheduled", String.valueOf(future.size()), "remainingclasstbdclass", String.valueOf(tbd));
            out.add(summary);
        }
        return out;
    }

    private boolean holiday(String center, String day) {
        for (JsonObject entry : rows("calendar")) {
            if (str(entry, "centerkey").equals(center) && str(entry, "date").equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** Free make-up places of the schedule: the seed's slots, on the days after today that are no holiday. */
    private JsonArray makeupTimeslots(SchoolServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject slot : rows("makeupslots")) {
            if (!str(slot, "schedulekey").equals(r.string("schedulekey"))) {
                continue;
            }
            for (JsonElement offset : slot.getAsJsonArray("days")) {
                String day = LocalDate.now().plusDays(offset.getAsInt()).toString();
                if (holiday(r.string("centerkey"), day)) {
                    continue;
                }
                JsonObject timeslot = new JsonObject();
                for (String field : new String[]{"classtime", "instructor", "sinstructor", "classroom", "schedulename"}) {
                    timeslot.addProperty(field, str(slot, field));
                }
                JsonArray timeslots = new JsonArray();
                timeslots.add(timeslot);
                JsonObject entry = new JsonObject();
                entry.addProperty("classdate", day);
                entry.add("timeslots", timeslots);
                out.add(entry);
            }
        }
        return out;
    }

    private boolean slotAvailable(SchoolServer.Request r) {
        for (JsonElement entry : makeupTimeslots(r)) {
            if (str(entry.getAsJsonObject(), "classdate").equals(date(r.string("date")))) {
                for (JsonElement slot : entry.getAsJsonObject().getAsJsonArray("timeslots")) {
                    if (str(slot.getAsJsonObject(), "classtime").equals(r.string("time"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Leave and make-up changes. A center in "Request" leave mode takes them as requests for its staff. */
    private JsonObject updateStudentClass(SchoolServer.Request r) {
        JsonObject c = find("classes", "classkey", r.string("classkey"));
        if (c == null || !students(r, "studentkey").contains(str(c, "studentkey"))) {
            return failure("No Record");
        }
        String action = r.action;
        boolean request = "Request".equals(str(center(str(c, "centerkey")), "iparentleavemode"));
        String attendance = str(c, "attendance");
        boolean usesQuota = !attendance.equals("Absent") && !attendance.equals("Makeup");
        if ((action.equals("confirmabsent") || action.equals("makeup") || action.equals("makeuptbd"))
                && usesQuota && remainingQuota(str(c, "enrollmentkey")) <= 0) {
            return status("QuotaFull");
        }
        if ((action.equals("makeup") || action.equals("confirmclass")) && !slotAvailable(r)) {
            return status("SelectedTimeSlotNoAvailable");
        }
        if (request && !action.equals("cancelrequest")) {
            c.addProperty("request_status", "Pending");
            c.addProperty("request_for_value", action.equals("confirmabsent") ? "Absent"
                    : action.startsWith("cancel") ? "" : action.equals("confirmclass") ? "Class" : "Makeup");
            c.addProperty("request_for_date", action.equals("makeup") || action.equals("confirmclass") ? date(r.string("date")) : classDate(c));
            c.addProperty("request_for_time", action.equals("makeup") || action.equals("confirmclass") ? r.string("time") : classTime(c));
            c.addProperty("request_for_leavenaturelistkey", r.string("attendancekey"));
            c.addProperty("request_time", now());
            return status("WaitForReview");
        }
        switch (action) {
            case "confirmabsent":
                clearMakeup(c);
                c.addProperty("classtype", "Class");
                c.addProperty("attendance", "Absent");
                c.addProperty("leavenaturelistkey", Integer.parseInt(r.string("attendancekey").isEmpty() ? "0" : r.string("attendancekey")));
                break;
            case "cancelabsent":
                c.addProperty("attendance", "");
                c.addProperty("leavenaturelistkey", 0);
                break;
            case "makeup":
            case "makeuptbd":
                // the class becomes a make-up class on the chosen (or a still open) date
                boolean open = action.equals("makeuptbd");
                clearMakeup(c);
                c.addProperty("classtype", "Makeup");
                c.addProperty("attendance", "Makeup");
                c.addProperty("makeupdate", open ? "TBD" : date(r.string("date")));
                c.addProperty("makeuptime", open ? "TBD" : r.string("time"));
                c.addProperty("makeupclassroom", r.string("classroom"));
                c.addProperty("makeupinstructor", r.string("instructor"));
                c.addProperty("makeupsinstructor", r.string("sinstructor"));
                break;
            case "cancelmakeup":
                clearMakeup(c);
                c.addProperty("classtype", "Class");
                c.addProperty("attendance", "Absent");
                break;
            case "confirmclass":
                // an undecided class (or undecided make-up) gets its date and time
                boolean makeup = str(c, "classtype").equals("Makeup");
                c.addProperty(makeup ? "makeupdate" : "startdate", date(r.string("date")));
                c.addProperty(makeup ? "makeuptime" : "classtime", r.string("time"));
                c.addProperty(makeup ? "makeupclassroom" : "classroom", r.string("classroom"));
                c.addProperty(makeup ? "makeupinstructor" : "instructor", r.string("instructor"));
                c.addProperty(makeup ? "makeupsinstructor" : "sinstructor", r.string("sinstructor"));
                if (!makeup) {
                    c.addProperty("classday", LocalDate.parse(date(r.string("date"))).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                }
                break;
            default: // cancelrequest
                clearRequest(c);
        }
        c.addProperty("lastupdatedby", r.string("updatedby"));
        return status("Success");
    }

    private static JsonObject status(String status) {
        return obj("status", status);
    }

    // // // // // // // // self check-in

    /** Minutes before its start that a class opens for check-in; it closes when the class ends. */
    private static final int CHECK_IN_OPENS = 30;
    /** The time of day check-ins are judged at (SchoolServer.setTime); null: the clock's. */
    volatile LocalTime time;

    private JsonObject checkIn(SchoolServer.Request r) {
        JsonObject center = center(r.string("centerkey"));
        JsonObject answer = new JsonObject();
        answer.add("currentclassrecords", new JsonArray());
        answer.add("nextclassrecords", new JsonArray());
        answer.addProperty("duepayment", 0);
        if (center == null || !str(center, "checkinqrcode").equals(r.string("qrcode"))) {
            answer.addProperty("result", "invalidqrcode");
            answer.addProperty("reason", "Invalid QR code");
            return answer;
        }
        String student = r.string("studentkey");
        List<JsonObject> today = new ArrayList<>();
        boolean centerHasClass = false;
        for (JsonObject c : rows("classes")) {
            if (str(c, "centerkey").equals(str(center, "centerkey")) && classDate(c).equals(today()) && !str(c, "attendance").equals("Absent")) {
                centerHasClass = true;
                if (str(c, "studentkey").equals(student) && students(r, "studentkey").contains(student)) {
                    today.add(c);
                }
            }
        }
        if (today.isEmpty()) {
            answer.addProperty("result", centerHasClass ? "noclassforthisstudenttoday" : "noclasstoday");
            answer.addProperty("reason", centerHasClass ? "%@1 has no class today" : "%@1 has no class today");
            return answer;
        }
        today.sort(Comparator.comparing(Actions::classTime));
        double due = 0;
        for (JsonObject enrollment : rows("enrollments")) {
            if (str(enrollment, "studentkey").equals(student) && str(enrollment, "centerkey").equals(str(center, "centerkey"))) {
                due += outstanding(enrollment);
            }
        }
        answer.addProperty("duepayment", due);
        // The class the scan is for: the first of today's that has not ended yet.
        LocalTime now = time != null ? time : LocalTime.now();
        JsonObject current = null;
        for (JsonObject c : today) {
            if (now.isBefore(LocalTime.parse(classTime(c)).plusMinutes(classDuration(c)))) {
                current = c;
                break;
            }
        }
        if (current == null) {
            answer.addProperty("result", "nomoreclassforthisstudenttoday");
            answer.addProperty("reason", "%@1 has no more class today");
            return answer;
        }
        List<JsonObject> next = today.subList(today.indexOf(current) + 1, today.size());
        if (now.isBefore(LocalTime.parse(classTime(current)).minusMinutes(CHECK_IN_OPENS))) {
            answer.addProperty("result", "notyettimefornextclass");
            answer.addProperty("reason", "Not yet time for next class");
            next = today.subList(today.indexOf(current), today.size());
        } else if (!str(current, "checkin").isEmpty()) {
            answer.addProperty("result", "alreadycheckedin");
            answer.addProperty("reason", "Already checked in");
            answer.getAsJsonArray("currentclassrecords").add(checkInRecord(current, true));
        } else {
            current.addProperty("checkin", now());
            current.addProperty(str(current, "classtype").equals("Makeup") ? "makeupattendance" : "attendance", "Present");
            answer.addProperty("result", "successfullycheckedin");
            answer.addProperty("reason", "Just checked in");
            answer.getAsJsonArray("currentclassrecords").add(checkInRecord(current, false));
        }
        for (JsonObject c : next) {
            answer.getAsJsonArray("nextclassrecords").add(checkInRecord(c, false));
        }
        return answer;
    }

    /** A class's length in minutes: its subject's class duration. */
    private int classDuration(JsonObject c) {
        for (JsonObject subject : rows("subjects")) {
            if (str(subject, "centerkey").equals(str(c, "centerkey")) && str(subject, "subject_shortname").equals(str(c, "subject"))) {
                return Integer.parseInt(str(subject, "classduration"));
            }
        }
        return 0;
    }

    private static JsonObject checkInRecord(JsonObject c, boolean already) {
        JsonObject record = new JsonObject();
        boolean makeup = str(c, "classtype").equals("Makeup");
        record.addProperty("centerkey", c.get("centerkey").getAsInt());
        record.addProperty("subject", str(c, "subject"));
        record.addProperty("classroom", makeup ? str(c, "makeupclassroom") : str(c, "classroom"));
        record.addProperty("classtype", makeup ? "Makeup" : "Class");
        record.addProperty("datetime", classDate(c) + " " + classTime(c) + ":00");
        record.addProperty("alreadycheckedin", already ? "Y" : "N");
        return record;
    }

    private JsonArray checkInRecords(SchoolServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : classes(r, "")) {
            if (!str(c, "checkin").isEmpty()) {
                JsonObject record = obj("centerkey", c.get("centerkey").getAsInt(), "studentkey", str(c, "studentkey"),
                        "checkindatetime", str(c, "checkin"));
                out.add(record);
            }
        }
        return out;
    }

    // // // // // // // // enrollments, sales, coupons and payment

    private JsonArray enrollments(SchoolServer.Request r) {
        Set<String> students = students(r, "studentkey");
        Set<String> subjects = csv(r.string("subject"));
        JsonArray out = new JsonArray();
        for (JsonObject e : rows("enrollments")) {
            if (students.contains(str(e, "studentkey")) && inCenters(r).test(e) && (subjects.isEmpty() || subjects.contains(str(e, "subject")))) {
                JsonObject record = e.deepCopy();
                record.addProperty("remainingmakeupquota", String.valueOf(Math.max(0, remainingQuota(str(e, "enrollmentkey")))));
                out.add(record);
            }
        }
        return out;
    }

    private JsonArray selectClass(SchoolServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : classes(r, "studentkey")) {
            if (str(c, "enrollmentkey").equals(r.string("enrollmentkey"))) {
                out.add(classView(c));
            }
        }
        return out;
    }

    private JsonArray sales(SchoolServer.Request r) {
        Set<String> students = students(r, "studentkey");
        Set<String> products = csv(r.string("productcode"));
        boolean allProducts = products.isEmpty() || products.contains("All");
        return all("sales", s -> students.contains(str(s, "studentkey")) && inCenters(r).test(s)
                && (allProducts || products.contains(str(s, "productcode"))));
    }

    private boolean valid(JsonObject coupon) {
        return str(coupon, "dateused").isEmpty() && str(coupon, "effectivefrom").compareTo(today()) <= 0
                && str(coupon, "effectiveto").compareTo(today()) >= 0;
    }

    private JsonArray coupons(SchoolServer.Request r) {
        Set<String> students = students(r, "");
        return all("coupons", c -> students.contains(str(c, "studentkey")) && inCenters(r).test(c));
    }

    /** The unpaid enrollment and sales items of one order item list (or of all of the parent's). */
    private JsonObject outstanding(SchoolServer.Request r) {
        Set<String> students = students(r, "");
        Set<String> only = null;
        JsonObject payment = find("paymentrequests", "paymentrequestid", r.string("paymentrequestid"));
        if (payment != null) {
            only = new LinkedHashSet<>();
            for (JsonElement item : payment.getAsJsonArray("orderitems")) {
                only.add(str(item.getAsJsonObject(), "type") + ":" + str(item.getAsJsonObject(), "typekey"));
            }
        }
        JsonArray enrollments = new JsonArray();
        for (JsonObject e : rows("enrollments")) {
            if (students.contains(str(e, "studentkey")) && inCenters(r).test(e) && outstanding(e) > 0
                    && (only == null || only.contains("Class:" + str(e, "enrollmentkey")))) {
                JsonObject record = obj("centerKey", e.get("centerkey").getAsInt(), "classTime", str(e, "classtime"),
                        "startDate", str(e, "startdate"), "endDate", str(e, "enddate"), "enrollmentDate", str(e, "enrollmentdate"),
                        "enrollmentKey", str(e, "enrollmentkey"), "paid", num(e, "paid"), "studentKey", Integer.parseInt(str(e, "studentkey")),
                        "subject", str(e, "subject"), "noOfClass", Integer.parseInt(str(e, "noofclass")), "totalFee", num(e, "totalfee"));
                enrollments.add(record);
            }
        }
        JsonArray sales = new JsonArray();
        for (JsonObject s : rows("sales")) {
            if (students.contains(str(s, "studentkey")) && inCenters(r).test(s) && num(s, "total") > num(s, "paid")
                    && (only == null || only.contains("Sales:" + str(s, "saleskey")))) {
                JsonObject record = obj("centerKey", s.get("centerkey").getAsInt(), "orderDate", str(s, "orderdate"),
                        "productCode", str(s, "productcode"), "quantity", s.get("quantity").getAsInt(), "paid", num(s, "paid"),
                        "salesKey", Integer.parseInt(str(s, "saleskey")), "studentKey", Integer.parseInt(str(s, "studentkey")),
                        "total", num(s, "total"));
                sales.add(record);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("enrollmentRecords", enrollments);
        answer.add("salesRecords", sales);
        return answer;
    }

    /** The item an order line names: its student and what is still owed. */
    private JsonObject orderItem(JsonObject item) {
        boolean sales = str(item, "type").equals("Sales");
        JsonObject row = find(sales ? "sales" : "enrollments", sales ? "saleskey" : "enrollmentkey", str(item, "typekey"));
        if (row == null) {
            return null;
        }
        JsonObject out = obj("studentkey", str(row, "studentkey"), "centerkey", str(row, "centerkey"), "type", str(item, "type"),
                "typekey", str(item, "typekey"), "owed", sales ? num(row, "total") - num(row, "paid") : outstanding(row));
        return out;
    }

    /** Coupons usable on the order (unused, in date, same student and item type); discounts for the selected ones. */
    private JsonObject couponDiscount(SchoolServer.Request r) {
        List<JsonObject> items = new ArrayList<>();
        if (r.params.has("orderitems")) {
            for (JsonElement item : r.params.getAsJsonArray("orderitems")) {
                JsonObject found = orderItem(item.getAsJsonObject());
                if (found != null) {
                    items.add(found);
                }
            }
        }
        Set<String> selected = csv(r.string("selectedcoupons"));
        JsonArray records = new JsonArray();
        JsonArray usage = new JsonArray();
        Set<JsonObject> usedItems = new java.util.HashSet<>();
        double total = 0;
        boolean exclusive = false;
        for (JsonObject coupon : rows("coupons")) {
            if (selected.contains(str(coupon, "couponkey")) && str(coupon, "cannotuseconjunctionwithothercoupons").equals("Y")) {
                // a coupon that cannot be combined is used alone
                exclusive = true;
                selected = Set.of(str(coupon, "couponkey"));
                break;
            }
        }
        for (JsonObject coupon : rows("coupons")) {
            if (!valid(coupon) || !inCenters(r).test(coupon)) {
                continue;
            }
            JsonObject target = null;
            for (JsonObject item : items) {
                if (str(item, "studentkey").equals(str(coupon, "studentkey")) && str(item, "centerkey").equals(str(coupon, "centerkey"))
                        && str(item, "type").equals(str(coupon, "type"))
                        && (str(coupon, "typekey").isEmpty() || str(coupon, "typekey").equals(str(item, "typekey")))
                        && !usedItems.contains(item)) {
                    target = item;
                    break;
                }
            }
            if (target == null) {
                continue;
            }
            boolean isSelected = selected.contains(str(coupon, "couponkey"));
            JsonObject record = coupon.deepCopy();
            record.addProperty("selected", isSelected ? "Y" : "N");
            record.addProperty("disabled", !isSelected && (exclusive || !selected.isEmpty()
                    && str(coupon, "cannotuseconjunctionwithothercoupons").equals("Y")) ? "Y" : "N");
            records.add(record);
            if (isSelected) {
                double owed = num(target, "owed");
                double discount = Math.min(owed, num(coupon, "promotionfixeddiscount") + owed * num(coupon, "promotionpercentagediscount") / 100);
                usedItems.add(target);
                total += discount;
                JsonObject use = obj("couponkey", str(coupon, "couponkey"), "discount", discount);
                usage.add(use);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("couponrecords", records);
        answer.addProperty("coupontotaldiscount", total);
        answer.add("couponusage", usage);
        return answer;
    }

    /** Records the payment request; it stays unpaid (no payment provider behind this server). */
    private JsonObject requestPayment(SchoolServer.Request r) {
        JsonObject payment = recordPayment(r.string("centerkey"), r.string("paymethod"), r.string("amount"),
                r.params.has("orderitems") ? r.params.getAsJsonArray("orderitems") : new JsonArray(), user(r));
        payment.add("couponusage", r.params.has("couponusage") ? r.params.get("couponusage") : new JsonArray());
        String link = r.base + "payrequest.php?paymentrequestid=" + str(payment, "paymentrequestid");
        JsonObject answer = obj("paymentrequestid", str(payment, "paymentrequestid"), "traceid", "T" + str(payment, "paymentrequestid"),
                "weblink", link, "sdkdata", "", "url", link, "qrc", Base64.getEncoder().encodeToString(Store.image("#000000")),
                "codeexpirytime", LocalDateTime.now().plusMinutes(15).format(STAMP),
                // the center's Tap & Go merchant: a 10-character app id, an 88-character API key, a 4096-bit RSA public key (736 in base64)
                "appid", String.format("TG%8s", r.string("centerkey")).replace(' ', '0'), "apikey", merchantKey(r.string("centerkey"), 64),
                "publickey", merchantKey(r.string("centerkey"), 550), "totalprice", r.string("amount"), "notifyurl", r.base + "paynotify.php");
        return answer;
    }

    /** A demo merchant key of that many bytes in base64, the same for a center each time (no Tap & Go gateway checks it). */
    private static String merchantKey(String center, int bytes) {
        byte[] key = new byte[bytes];
        new java.util.Random(center.hashCode() + bytes).nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    private JsonObject recordPayment(String center, String method, String amount, JsonArray items, JsonObject user) {
        JsonObject payment = obj("paymentrequestid", "PR" + key(), "centerkey", center, "paymethod", method, "amount", amount);
        payment.add("orderitems", items);
        payment.addProperty("payer", user == null ? "" : str(user, "username"));
        payment.addProperty("status", "unpaid");
        payment.addProperty("requesttime", now());
        store.table("paymentrequests").add(payment);
        return payment;
    }

    /** The web payment page: records the request and moves on to paynotify.php, which reports it unpaid. */
    String payRequestPage(SchoolServer.Request r) {
        JsonObject payment;
        synchronized (this) {
            // the page of a payment requested before (its weblink), else a new request from the posted PayRequest
            payment = find("paymentrequests", "paymentrequestid", r.string("paymentrequestid"));
            if (payment == null) {
                JsonArray items = r.params.has("orderItems") && r.params.get("orderItems").isJsonArray() ? r.params.getAsJsonArray("orderItems") : new JsonArray();
                payment = recordPayment(r.string("centerkey"), r.string("payMethod"), r.string("amt"), items, store.user(r.string("payer")));
            }
        }
        return "<html><head><meta http-equiv=\"refresh\" content=\"2;url=paynotify.php\"></head><body>"
                + "<p>Payment " + str(payment, "paymentrequestid") + ": $" + str(payment, "amount") + " by " + str(payment, "paymethod") + "</p>"
                + "<p>No payment provider is connected; the payment cannot be completed.</p>"
                + "<form method=\"post\" action=\"paynotify.php\"><button type=\"submit\">Continue</button></form></body></html>";
    }

    String payNotifyPage() {
        return "<html><body>{\"status\":\"Payment is not successful\"}</body></html>";
    }

    // // // // // // // // points and rewards

    private double balance(String student, Set<String> centers) {
        double balance = 0;
        for (JsonObject point : rows("points")) {
            if (str(point, "studentkey").equals(student) && centers.contains(str(point, "centerkey"))) {
                balance += num(point, "point");
            }
        }
        return balance;
    }

    private JsonObject points(SchoolServer.Request r) {
        Set<String> centers = csv(r.string("centerkey"));
        String student = students(r, "studentkey").contains(r.string("studentkey")) ? r.string("studentkey") : "";
        JsonArray records = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject point : rows("points")) {
            if (str(point, "studentkey").equals(student) && centers.contains(str(point, "centerkey"))) {
                mine.add(point);
            }
        }
        mine.sort(Comparator.comparing((JsonObject p) -> str(p, "issueDateTime")).reversed());
        mine.forEach(p -> records.add(p.deepCopy()));
        double balance = balance(student, centers);
        JsonObject expiry = obj("expiryPoint", balance, "expiryDate", store.text("pointexpiry"));
        JsonObject answer = new JsonObject();
        answer.add("expiryPoint", expiry);
        answer.addProperty("pointBalance", balance);
        answer.add("pointRecords", records);
        answer.add("rewardList", all("rewards", reward -> centers.contains(str(reward, "centerkey"))));
        return answer;
    }

    /** Redeems a reward: the points go down by a redeem record and the student gets the reward as a coupon. */
    private JsonElement redeem(SchoolServer.Request r) {
        JsonObject reward = find("rewards", "marketingKey", r.string("marketingkey"));
        String student = r.string("studentkey");
        if (reward == null || !students(r, "studentkey").contains(student)) {
            return new JsonPrimitive("No Record");
        }
        String center = str(reward, "centerkey");
        if (balance(student, Set.of(center)) < num(reward, "redeemPoint")) {
            return new JsonPrimitive("Insufficient point");
        }
        JsonObject point = obj("centerkey", reward.get("centerkey").getAsInt(), "studentkey", student, "type", "Reward redeemed",
                "subType", str(reward, "subCategory"), "point", -num(reward, "redeemPoint"), "issueDateTime", now(),
                "remarks", str(reward, "description"));
        store.table("points").add(point);
        JsonObject coupon = obj("couponkey", key(), "centerkey", center, "issuedate", today(), "effectivefrom", str(reward, "validFrom"),
                "effectiveto", str(reward, "validTo"), "dateused", "", "studentkey", Integer.parseInt(student), "type", "Class", "typekey", "",
                "description", str(reward, "description"), "description_chinese", str(reward, "description_chinese"),
                "promotionfixeddiscount", str(reward, "value"), "promotionpercentagediscount", "0", "disabled", "N", "selected", "N",
                "cannotuseconjunctionwithothercoupons", str(reward, "canNotUseConjunctionWithOtherCoupons"));
        store.table("coupons").add(coupon);
        return new JsonPrimitive("Redeemed");
    }

    // // // // // // // // notifications

    private JsonObject notifications(SchoolServer.Request r) {
        Set<String> students = students(r, "");
        Set<String> centers = csv(r.string("centerkey"));
        JsonArray records = new JsonArray();
        double owed = 0;
        for (JsonObject e : rows("enrollments")) {
            if (!students.contains(str(e, "studentkey")) || !centers.contains(str(e, "centerkey"))) {
                continue;
            }
            owed += outstanding(e);
            List<String> days = new ArrayList<>();
            for (JsonObject c : rows("classes")) {
                if (str(c, "enrollmentkey").equals(str(e, "enrollmentkey")) && classDate(c).matches("\\d{4}-\\d{2}-\\d{2}")
                        && !str(c, "attendance").equals("Absent")) {
                    days.add(classDate(c) + " " + classTime(c) + ":00");
                }
            }
            days.sort(Comparator.naturalOrder());
            JsonObject student = find("students", "studentkey", str(e, "studentkey"));
            JsonObject record = obj("studentkey", Integer.parseInt(str(e, "studentkey")), "firstname", str(student, "firstname"),
                    "lastname", str(student, "lastname"), "subject", str(e, "subject"), "schedulekey", str(e, "schedulekey"),
                    "firstclass", days.isEmpty() ? "" : days.get(0),
                    "nextclass", days.stream().filter(d -> d.compareTo(today()) >= 0).findFirst().orElse(""),
                    "lastclass", days.isEmpty() ? "" : days.get(days.size() - 1),
                    "renewalreminderdate", days.isEmpty() ? "" : LocalDate.parse(days.get(days.size() - 1).substring(0, 10)).minusWeeks(2).toString());
            records.add(record);
        }
        for (JsonObject s : rows("sales")) {
            if (students.contains(str(s, "studentkey")) && centers.contains(str(s, "centerkey"))) {
                owed += num(s, "total") - num(s, "paid");
            }
        }
        int coupons = 0;
        for (JsonObject coupon : rows("coupons")) {
            if (valid(coupon) && students.contains(str(coupon, "studentkey")) && centers.contains(str(coupon, "centerkey"))) {
                coupons++;
            }
        }
        double points = 0;
        for (String student : students) {
            points += balance(student, centers);
        }
        JsonObject answer = new JsonObject();
        answer.add("notificationrecords", records);
        answer.add("sliderecords", all("slides", s -> centers.contains(str(s, "centerkey")) && str(s, "hn_expiry_date").compareTo(today()) >= 0));
        answer.addProperty("unreadmessagecount", unread(centers, null));
        answer.addProperty("outstandingamount", owed);
        answer.addProperty("validcouponcount", coupons);
        answer.addProperty("membershippoint", (int) points);
        return answer;
    }

    // // // // // // // // messages

    private int unread(Set<String> centers, JsonObject contact) {
        int count = 0;
        for (JsonObject m : rows("messages")) {
            if (centers.contains(str(m, "centerkey")) && !m.has("deleted") && str(m, "type").equals("received")
                    && str(m, "readstatus").equals("unread")
                    && (contact == null || str(m, "contact").equals(str(contact, "messagecontact")) && str(m, "contacttype").equals(str(contact, "messagecontacttype")))) {
                count++;
            }
        }
        return count;
    }

    private List<JsonObject> messagesOf(String center, String contact, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows("messages")) {
            if (str(m, "centerkey").equals(center) && str(m, "contact").equals(contact) && (type.isEmpty() || str(m, "contacttype").equalsIgnoreCase(type))
                    && !m.has("deleted")) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((JsonObject m) -> str(m, "time")).reversed());
        return out;
    }

    private String contactStamp(JsonObject contact) {
        String updated = str(contact, "updated");
        List<JsonObject> messages = messagesOf(str(contact, "centerkey"), str(contact, "messagecontact"), str(contact, "messagecontacttype"));
        String latest = messages.isEmpty() ? "" : str(messages.get(0), "time");
        return updated.compareTo(latest) > 0 ? updated : latest;
    }

    private JsonObject contactList(SchoolServer.Request r) {
        Map<String, String> since = new HashMap<>();
        if (r.params.has("centerkeys") && r.params.get("centerkeys").isJsonArray()) {
            for (JsonElement entry : r.params.getAsJsonArray("centerkeys")) {
                since.put(str(entry.getAsJsonObject(), "centerkey"), str(entry.getAsJsonObject(), "lastupdatetime"));
            }
        } else {
            csv(r.string("centerkey")).forEach(center -> since.put(center, ""));
        }
        JsonArray contacts = new JsonArray();
        for (JsonObject contact : rows("contacts")) {
            String center = str(contact, "centerkey");
            List<JsonObject> messages = messagesOf(center, str(contact, "messagecontact"), str(contact, "messagecontacttype"));
            if (!since.containsKey(center) || messages.isEmpty() || contactStamp(contact).compareTo(since.get(center)) <= 0) {
                continue;
            }
            JsonObject latest = messages.get(0);
            JsonObject record = obj("centerkey", contact.get("centerkey").getAsInt(), "messagecontact", str(contact, "messagecontact"),
                    "messagecontacttype", str(contact, "messagecontacttype"));
            JsonArray photos = latest.getAsJsonArray("photos");
            record.addProperty("attachmenttype", photos.isEmpty() ? "" : str(photos.get(0).getAsJsonObject(), "fileType"));
            record.addProperty("messagechinese", str(latest, "textzh"));
            record.addProperty("messageenglish", str(latest, "text"));
            record.addProperty("messagestarttime", str(latest, "time"));
            record.addProperty("sender", str(latest, "sender"));
            record.addProperty("recipient", str(latest, "type").equals("sent") ? str(contact, "messagecontact") : str(user(r), "username"));
            record.addProperty("type", str(latest, "type"));
            record.addProperty("unreadcount", unread(Set.of(center), contact));
            contacts.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.add("messagecontacts", contacts);
        answer.addProperty("timestamp", now());
        return answer;
    }

    /** Whom a parent may write to: each selected center itself and its valid staff. */
    private JsonObject newContacts(SchoolServer.Request r) {
        JsonArray records = new JsonArray();
        for (String center : csv(r.string("centerkey"))) {
            records.add(obj("centerkey", Integer.parseInt(center), "messagecontact", "Center", "messagecontacttype", "Center", "attachmenttype", ""));
        }
        for (JsonObject staff : rows("staff")) {
            if (inCenters(r).test(staff) && str(staff, "valid").equals("Y")) {
                records.add(obj("centerkey", Integer.parseInt(str(staff, "centerkey")), "messagecontact", str(staff, "username"),
                        "messagecontacttype", "Staff", "attachmenttype", ""));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("messagecontactrecords", records);
        return answer;
    }

    private JsonArray messageList(SchoolServer.Request r) {
        JsonArray out = new JsonArray();
        String username = str(user(r), "username");
        for (String center : csv(r.string("centerkey"))) {
            for (JsonObject m : messagesOf(center, r.string("messagecontact"), r.string("messagecontacttype"))) {
                boolean sent = str(m, "type").equals("sent");
                JsonObject message = obj("centerkey", m.get("centerkey").getAsInt(), "messagechinese", str(m, "textzh"),
                        "messageenglish", str(m, "text"), "messagestarttime", str(m, "time"), "messagecreatetime", str(m, "time"),
                        "messagetype", str(m, "messagetype"), "readstatus", str(m, "readstatus"), "readtime", str(m, "readtime"),
                        "recipient", sent ? str(m, "contact") : username, "associateid", str(m, "student"), "automessageflag", "N",
                        "inboxmessagekey", m.get("key").getAsInt(), "outboxmessagekey", m.get("key").getAsInt(),
                        "replytomessagekey", str(m, "replyto").isEmpty() ? 0 : Integer.parseInt(str(m, "replyto")),
                        "recipienttype", sent ? str(m, "contacttype") : "Student", "sender", str(m, "sender"),
                        "composer", sent ? username : str(m, "sender"), "status", "", "type", str(m, "type"), "channel", "App");
                message.add("photoarray", m.get("photos").deepCopy());
                out.add(message);
            }
        }
        return out;
    }

    private void touchContact(String center, String contact, String type) {
        for (JsonObject c : rows("contacts")) {
            if (str(c, "centerkey").equals(center) && str(c, "messagecontact").equals(contact) && str(c, "messagecontacttype").equalsIgnoreCase(type)) {
                c.addProperty("updated", now());
            }
        }
    }

    private JsonObject updateInbox(SchoolServer.Request r) {
        if (!"Delete".equalsIgnoreCase(r.string("action"))) {
            return failure("Unknown action " + r.string("action"));
        }
        Set<String> keys = csv(r.string("inboxmessagekeys"));
        for (JsonObject m : rows("messages")) {
            if (keys.contains(str(m, "key")) && inCenters(r).test(m)) {
                m.addProperty("deleted", now());
                touchContact(str(m, "centerkey"), str(m, "contact"), str(m, "contacttype"));
            }
        }
        return success();
    }

    private JsonObject updateOutbox(SchoolServer.Request r) {
        String center = r.string("centerkey");
        String contact = r.string("messagecontact");
        String type = r.string("messagecontacttype");
        switch (r.string("action")) {
            case "Add":
                return addMessage(r);
            case "Edit":
                for (JsonObject m : rows("messages")) {
                    if (str(m, "key").equals(r.string("outboxmessagekey")) && str(m, "type").equals("sent")) {
                        if (r.params.has("messageenglish")) {
                            m.addProperty("text", r.string("messageenglish"));
                            m.addProperty("textzh", r.string("messagechinese"));
                        }
                        touchContact(str(m, "centerkey"), str(m, "contact"), str(m, "contacttype"));
                    }
                }
                return success();
            case "markasread":
            case "markasunread":
                boolean read = r.string("action").equals("markasread");
                List<JsonObject> messages = messagesOf(center, contact, type);
                for (JsonObject m : messages) {
                    if (str(m, "type").equals("received") && (read || m == messages.get(0))) {
                        m.addProperty("readstatus", read ? "read" : "unread");
                        m.addProperty("readtime", read ? now() : "");
                    }
                }
                touchContact(center, contact, type);
                return success();
            default:
                return failure("Unknown action " + r.string("action"));
        }
    }

    /** A message the parent sends: stored with its attachments (served under messageimages/), listed from now on. */
    private JsonObject addMessage(SchoolServer.Request r) {
        String center = r.string("centerkey");
        String group = r.string("recipientgroup[0][group]");
        String recipient = r.string("recipientgroup[0][recipient]");
        String contact;
        String type;
        if (recipient.equals("center") || recipient.isEmpty()) {
            contact = "Center";
            type = "Center";
        } else {
            contact = recipient;
            type = group.equals("student") ? "Student" : group.equals("staffgroup") ? "Group" : "Staff";
        }
        if (!hasContact(center, contact, type)) {
            JsonObject record = obj("centerkey", Integer.parseInt(center), "messagecontact", contact, "messagecontacttype", type,
                    "attachmenttype", "");
            store.table("contacts").add(record);
        }
        int key = nextKey++;
        JsonArray photos = new JsonArray();
        int index = 0;
        for (SchoolServer.Upload upload : r.files.values()) {
            String extension = extension(upload.name, ".jpg");
            String fileType = extension.equals(".pdf") ? "pdf" : extension.matches("\\.(mp4|3gp|mov|webm)") ? "video"
                    : extension.matches("\\.(mp3|m4a|aac|amr|wav|ogg)") ? "audio" : "image";
            String name = "m" + key + "_" + index++ + extension;
            store.putFile("messageimages/" + r.string("centerdb") + "/" + name, upload.bytes);
            JsonObject photo = obj("fileURL", name, "thumbnailURL", fileType.equals("image") ? name : "", "filename", upload.name,
                    "fileType", fileType);
            int[] size = size(upload.bytes);
            photo.addProperty("width", size[0]);
            photo.addProperty("height", size[1]);
            photos.add(photo);
        }
        JsonObject message = obj("key", key, "centerkey", Integer.parseInt(center), "contact", contact, "contacttype", type, "type", "sent",
                "readstatus", "read", "messagetype", r.string("messagetype").isEmpty() ? "General" : r.string("messagetype"),
                "sender", r.string("sender"), "student", r.string("sender"), "text", r.string("messageenglish"), "textzh", r.string("messagechinese"), "time", now(),
                "replyto", r.string("replytomessagekey"));
        message.add("photos", photos);
        store.table("messages").add(message);
        touchContact(center, contact, type);
        return success();
    }

    private boolean hasContact(String center, String contact, String type) {
        for (JsonObject c : rows("contacts")) {
            if (str(c, "centerkey").equals(center) && str(c, "messagecontact").equals(contact) && str(c, "messagecontacttype").equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static int[] size(byte[] bytes) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? new int[]{0, 0} : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[]{0, 0};
        }
    }

    private JsonArray unreadCount(SchoolServer.Request r) {
        JsonObject count = new JsonObject();
        count.addProperty("unreadcount", unread(csv(r.string("centerkey")), null));
        JsonArray out = new JsonArray();
        out.add(count);
        return out;
    }

    // // // // // // // // photos, policy

    private JsonArray posts(SchoolServer.Request r) {
        JsonArray out = all("posts", inCenters(r));
        List<JsonObject> sorted = new ArrayList<>();
        out.forEach(p -> sorted.add(p.getAsJsonObject()));
        sorted.sort(Comparator.comparing((JsonObject p) -> str(p, "createdatetime")).reversed());
        JsonArray answer = new JsonArray();
        sorted.forEach(answer::add);
        return answer;
    }

    /** like / unlike, favourite / unfavourite: the post's CSV of usernames gains or loses the user. */
    private JsonObject togglePost(SchoolServer.Request r, String field) {
        JsonObject item = r.params.has("postitem") && r.params.get("postitem").isJsonObject() ? r.params.getAsJsonObject("postitem") : r.params;
        JsonObject post = find("posts", "classphotokey", str(item, "classphotokey"));
        String username = str(item, "username").isEmpty() ? r.string("loginname") : str(item, "username");
        if (post == null) {
            return failure("No Record");
        }
        Set<String> names = csv(str(post, field));
        if (str(item, "action").startsWith("un")) {
            names.remove(username);
        } else {
            names.add(username);
        }
        post.addProperty(field, String.join(",", names));
        return success();
    }

    private JsonObject disclaimer(SchoolServer.Request r) {
        for (JsonObject d : rows("disclaimers")) {
            if (inCenters(r).test(d)) {
                JsonObject answer = d.deepCopy();
                answer.remove("centerkey");
                return answer;
            }
        }
        return failure("Failure to get Center Declaimer, Please try again later");
    }

    private JsonObject agreeDisclaimer(SchoolServer.Request r) {
        JsonObject user = user(r);
        if (user == null) {
            return failure("Username is invalid. Please check with your centre's administrator.");
        }
        user.addProperty("disclaimeragreed", now());
        return success();
    }
}
