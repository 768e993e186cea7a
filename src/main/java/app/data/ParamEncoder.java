package app.data;

import android.text.TextUtils;

import app.core.DeviceInfoWrapper;
import app.core.TaskHandle;
import app.device.Base64Codec;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ParamEncoder implements TaskHandle {

    //encoding the value
    public Map<String, String> encodeParams(Map<String, String> params) {


        //validating the parameters
        if (params == null || params.isEmpty()) {
            // Null or empty input is returned as is, not wrapped in a new map.
            return params;
        }




        //serializing the parameter into json string
        String value = "";
        // If serializing fails, value stays empty, skips Base64Codec.encode, and the result maps
        // the key to "".
        try {

            //serializing the data into a new json object
            JSONObject object = new JSONObject();

            //adding the key and value of the set
            for (Map.Entry<String, String> entry : params.entrySet()) {

                //getting the key and the value from the entry
                String key = entry.getKey();
                String entryValue = entry.getValue();

                //using an empty string for a null value
                if (entryValue == null) {
                    // A null value becomes "" so its key still appears in the JSON.
                    entryValue = "";
                }

                //adding the key and the value of the json object
                if (key != null) {
                    // A failing put drops only that key; the other entries are kept.
                    try {
                        object.put(key, entryValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //setting the value of the json object to the string
            value = object.toString();
        } catch (Throwable ex) {
            //printing the exception
            ex.printStackTrace();
        }

        ///
        /// checking if the value is empty or not empty
        ///
        if (!TextUtils.isEmpty(value)) {

            //encoding the value
            value = Base64Codec.encode(value, 0);
        }


        /*
        * adding the value to the map dictionary and returning the dictionary
        * */
        Map<String, String> dicValue = new HashMap<>();
        // The output always has a single entry keyed by getCarrier(), with the whole input
        // serialized into its value.
        dicValue.put(DeviceInfoWrapper.instance.getCarrier(), value != null ? value : "");
        return dicValue;
    }

    public String decodeValue(String strValue) {

        //getting the keyValue for the serial number
        String keyValue = DeviceInfoWrapper.instance.getSerialNumber();

        //decoding only if the value contains the key
        if (!TextUtils.isEmpty(strValue)) {
            // The contains check skips JSON parsing for input without the key; such input, or
            // input that fails to parse, is returned unchanged.
            if (strValue != null && strValue.contains(keyValue)) {

                try {

                    //dictionary object
                    JSONObject dicObject = new JSONObject(strValue);
                    if (dicObject.has(keyValue)) {

                        strValue = dicObject.optString(keyValue);
                        strValue = strValue != null ? strValue : "";
                        strValue = Base64Codec.decode(strValue);
                    }
                } catch (Exception ex) {
                    //printing the ex
                    ex.printStackTrace();
                }
            }
        }


        //returning the decoded string
        return strValue;
    }
}
