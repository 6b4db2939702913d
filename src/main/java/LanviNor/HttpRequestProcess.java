/*
 * Static helpers that send HTTP GET and POST requests through one shared Apache HttpClient and
 * return the response body as a string. The header variants parse a JSON array of objects and copy
 * every key/value pair onto the request as headers. The POST variants wrap a string body with a
 * caller-supplied content type. Each call executes the request, reads the entity and closes the
 * response in finally; on IOException the stack trace is printed and null is returned.
 */
package LanviNor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.apache.http.util.EntityUtils;

/**
 * @description: 自定义的http请求处理工具类,支持get与post请求
 **/
public class HttpRequestProcess {
    // 创建httpclient对象
    private static CloseableHttpClient httpClient = HttpClients.custom().setRedirectStrategy(new LaxRedirectStrategy())
            .build();

    /**
     * @description: GET请求,仅接收url的请求
     * @param: url 请求的url地址
     * @return: String 返回结果
     */
    public static String sendGet(String url) {
        HttpGet httpGet = new HttpGet(url);
        CloseableHttpResponse httpResponse = null;
        /**请求发起**/
        String content = null;
        // Requests go through the shared static client, whose LaxRedirectStrategy follows
        // redirects for POST as well as GET, so the body returned is that of the final location.
        try {
            /**直接通过httpclient发送请求**/
            httpResponse = httpClient.execute(httpGet);
            /**获取服务端返回的数据**/
            HttpEntity httpEntity = httpResponse.getEntity();
            /***将返回值转为字符串，并指定字符集**/
            content = EntityUtils.toString(httpEntity, "utf8");
            // release resources
            EntityUtils.consume(httpEntity);
        } catch (IOException e) {
            // Connection or read failures are only printed; content stays null, so callers must
            // treat null as failure.
            e.printStackTrace();
        } finally {
            // closeQuietly does nothing when execute threw and the response is null, and it
            // swallows any error while closing.
            HttpClientUtils.closeQuietly(httpResponse);
        }
        return content;
    }

    /**
     * @description: GET请求,带请求头部参数
     * @param: url 请求的url地址
     * @param: headJson 请求的头部参数
     * @return: String 返回结果
     */
    public static String sendGetOfStub(String url, String headJson) {
        HttpGet httpGet = new HttpGet(url);
        List<JSONObject> lst = JSON.parseArray(headJson, JSONObject.class);
        lst.forEach(obj -> {
            for (Map.Entry<String, Object> entry : obj.entrySet()) {
                httpGet.setHeader(entry.getKey(), entry.getValue().toString());
            }
        });
        CloseableHttpResponse httpResponse = null;
        /**直接通过httpclient发送请求**/
        String content = null;
        try {
            httpResponse = httpClient.execute(httpGet);
            // Unlike sendGet, the entity is not consumed in a separate step; the response is
            // simply closed in finally.
            content = EntityUtils.toString(httpResponse.getEntity(), "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            HttpClientUtils.closeQuietly(httpResponse);
        }
        return content;
    }

    /**
     * @description: post请求
     * @param: url
     * @param: contentType
     * @param: queryParam
     * @return: String
     */
    public static String sendPost(String url, String contentType, String queryParam) {
        /**传递httppost方式请求**/
        HttpPost httpPost = new HttpPost(url);
        CloseableHttpResponse httpResponse = null;
        String content = null;
        // The body bytes are UTF-8, but setContentType then replaces the whole Content-Type value,
        // so "application/json" is sent without a charset parameter.
        StringEntity strEntity = new StringEntity(queryParam, "utf-8");
        strEntity.setContentType(contentType);
        httpPost.setEntity(strEntity);
        try {
            httpResponse = httpClient.execute(httpPost);
            // No charset is given, so the body is decoded with the charset named in the response
            // Content-Type, or ISO-8859-1 if there is none, unlike the utf8 used by both GET
            // methods.
            content = EntityUtils.toString(httpResponse.getEntity());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (httpResponse != null) {
                    httpResponse.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    /**
     * @description: post请求
     * @param: url
     * @param: contentType
     * @param: path
     * @return: String
     */
    public static String sendPostOfPath(String url, String contentType, String path) {
        // The path argument becomes the request body unchanged, so this behaves exactly like
        // sendPost.
        return sendPost(url, contentType, path);
    }

    /**
     * @description: post请求
     * @param: url
     * @param: contentType
     * @param: headJson
     * @param: queryParam
     * @return: String
     */
    public static String sendPostOfStub(String url, String contentType, String headJson, String queryParam) {
        /**传递httppost方式请求**/
        HttpPost httpPost = new HttpPost(url);
        List<JSONObject> lst = JSON.parseArray(headJson, JSONObject.class);
        lst.forEach(obj -> {
            for (Map.Entry<String, Object> entry : obj.entrySet()) {
                httpPost.setHeader(entry.getKey(), entry.getValue().toString());
            }
        });
        CloseableHttpResponse httpResponse = null;
        String content = null;
        StringEntity strEntity = new StringEntity(queryParam, "utf-8");
        strEntity.setContentType(contentType);
        httpPost.setEntity(strEntity);
        // Prints each header set so far, tab-indented, before sending; the entity's Content-Type
        // is added only during execution, so it is not listed.
        Header[] allHeader = httpPost.getAllHeaders();
        for (int i = 0; i < allHeader.length; i++) {
            String str = String.format("\t%s: %s", allHeader[i].getName(), allHeader[i].getValue());
            System.out.println(str);
        }
        try {
            httpResponse = httpClient.execute(httpPost);
            content = EntityUtils.toString(httpResponse.getEntity());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            HttpClientUtils.closeQuietly(httpResponse);
        }
        return content;
    }

    /**
     * Reads the target from the url system property or a built-in default, sends a GET with a
     * fixed header list and prints the body or null.
     */
    public static void main(String[] args) {
        String url = System.getProperty("url", "http://3123123/index.html");
        String headJson = "[{\"Host\":\"132123\",\"Referer\":\"http:/321321\"}]";
        String content = sendGetOfStub(url, headJson);
        System.out.println(content);
    }
}
