package app.cell;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Reads the cells the phone sees (base stations) and keeps the last reading as JSON.
 */
public class CellInfoReader {
    private static CellInfoReader instance;
    public final Context context;
    public volatile JSONArray cellInfoArray;

    private CellInfoReader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CellInfoReader getInstance(Context context) {
        if (instance == null) {
            instance = new CellInfoReader(context);
        }
        return instance;
    }

    public JSONArray getCellInfoArray() {
        return cellInfoArray;
    }

    @SuppressWarnings("MissingPermission")
    public void refresh() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> cells = tm.getAllCellInfo();
            JSONArray array = new JSONArray();
            if (cells != null) {
                for (CellInfo cell : cells) {
                    JSONObject item = new JSONObject();
                    if (cell instanceof CellInfoLte) {
                        CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                        item.put("cid", id.getCi()).put("lac", id.getTac()).put("mcc", id.getMccString()).put("mnc", id.getMncString());
                    } else if (cell instanceof CellInfoGsm) {
                        CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                        item.put("cid", id.getCid()).put("lac", id.getLac()).put("mcc", id.getMccString()).put("mnc", id.getMncString());
                    } else {
                        continue;
                    }
                    array.put(item);
                }
            }
            cellInfoArray = array;
        } catch (Exception ignored) {
        }
    }
}
