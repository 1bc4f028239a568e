package hk.com.solderia.backend.data;

/**
 * Base of the parts of the local-data update reply: the server time the part was taken at. It is
 * kept as the part's stamp in table lastupdate and sent back with the next update.
 */
public class LastUpdateTimeResponse {
    public String lastupdatetime;
}
