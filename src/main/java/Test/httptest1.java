/*
 * Sends one form POST carrying a JSON order query plus an MD5 signature, then prints the response.
 * The sign method joins secret, method, request time, key, the fixed "v1.2" string and the Base64
 * form of the parameters, in that order, and hashes the result.
 */
package Test;

import LanviNor.HttpClientListsUtils;

import java.util.HashMap;
import java.util.Map;

import tools.DecEncTools;

public class httptest1 {
    public static void main(String[] args) {
        post1();
    }
    private static String sign(String params) {
        String appSecret = "";
        String appMethod = "";
        String appRequestTime = "";
        String appKey = "";
        String context = appSecret + appMethod + appRequestTime + appKey + "v1.2" + DecEncTools.b64encode(params);
        String result = DecEncTools.md5Encrypt(context);
        return result;
    }

    private static void post1(){
        // The target comes from the url system property, set with -Durl, and falls back to a
        // built-in value.
        String urls = System.getProperty("url", "https:/123123123");
        String params = "{ \"sn_request\": {\"sn_body\": {\"\": {\"orderId\":\"\"}}}}\n  ";

        HttpClientListsUtils hclt = new HttpClientListsUtils();
        Map<String,Object> maps = new HashMap<String,Object>();
        maps.put("appKey", "");
        maps.put("reqParam", params);
        maps.put("appRequestTime", "2021-11-05 16:47:29");
        // The signature is computed from the same params string that is sent as reqParam, so
        // changing one without the other breaks the signature.
        maps.put("signInfo", sign(params));
        maps.put("envType", "PROD");

        String res = hclt.postRequestFrom(urls,maps);
        System.out.println(res);
    }
}
