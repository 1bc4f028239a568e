/*
 * Carries one group's name, keys, description and two notification settings. Identity rests only
 * on the groupkey and centerkey pair, so two records with the same pair are equal whatever their
 * names or notification values.
 */
package hk.com.solderia.backend.data.istaff;

import j$.util.Objects;

public class GroupRecord {

    private String groupname;

    private String groupkey;

    private String centerkey;

    private String description;

    private String makeuparrangementnotification;

    private String autorenewalfailurenotification;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGroupkey() {
        return groupkey;
    }

    public void setGroupkey(String groupkey) {
        this.groupkey = groupkey;
    }

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMakeuparrangementnotification() {
        return makeuparrangementnotification;
    }

    public void setMakeuparrangementnotification(String makeuparrangementnotification) {
        this.makeuparrangementnotification = makeuparrangementnotification;
    }

    public String getAutorenewalfailurenotification() {
        return autorenewalfailurenotification;
    }

    public void setAutorenewalfailurenotification(String autorenewalfailurenotification) {
        this.autorenewalfailurenotification = autorenewalfailurenotification;
    }

    /**
     * getClass comparison means a subclass instance is never equal to a plain GroupRecord, even
     * with the same keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupRecord that = (GroupRecord) o;
        // Either key may be null on either record; equals and hashCode both tolerate nulls.
        return Objects.equals(groupkey, that.groupkey) && Objects.equals(centerkey, that.centerkey);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal records share a hash and behave
        // as one key in hash-based sets and maps.
        return Objects.hash(groupkey, centerkey);
    }
}
