/*
 * Names the two app kinds, staff and parent; Gson's SerializedName and the toString overrides both
 * yield the same lowercase words.
 */
package hk.com.solderia.backend.communication.request;

import com.google.gson.annotations.SerializedName;

public enum AppType {
    @SerializedName("staff")
    Staff {
        @Override
        public String toString() {
            return "staff";
        }
    },
    @SerializedName("parent")
    Parent {
        @Override
        public String toString() {
            return "parent";
        }
    }
}
