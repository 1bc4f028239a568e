/*
 * Plain bean linking a subject, by its String subjectkey, to one level text; a subject taught at
 * several levels needs one record per level.
 */
package hk.com.solderia.backend.data;

/**
 * One level a subject is taught at ("subjectlevel" table).
 */
public class SubjectLevelRecord {

    private String subjectkey;
    private String level;

    public String getSubjectkey() {
        return subjectkey;
    }

    public void setSubjectkey(String subjectkey) {
        this.subjectkey = subjectkey;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
