/*
 * Holds only the first and last name of one staff login; no other user fields are mapped.
 */
package hk.com.solderia.backend.data.istaff;

/**
 * A user (staff login) of a center, from retrieveuserlist.
 */
public class UserRecord {

    private String firstname;
    private String lastname;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
}
