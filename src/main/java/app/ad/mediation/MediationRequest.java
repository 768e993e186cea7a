/*
 * Caller options for one roll; loadAll reads loadMode, where 2 means smart mode, and the
 * "gametype" and "vivostyle" extras.
 */
package app.ad.mediation;

import java.util.HashMap;
import java.util.Map;

public class MediationRequest {

    public int loadMode;
    public int packageType;
    public int packageVersion;
    public String slotId;
    public int category;
    public Map<String, String> extras = new HashMap<>();

}
