/*
 * Sends a map of parameters as a UTF-8 url-encoded form POST and returns the response body as
 * text. Each map entry becomes one name-value pair, and a new default client is opened and closed
 * on every call.
 */
package LanviNor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * @description: 表单方式的http post请求
 **/
public class HttpClientListsUtils {

    /**
     * @description: 以application/x-www-form-urlencoded表单提交参数
     * @param: url 请求的url地址
     * @param: params 表单参数
     * @return: String 返回结果
     */
    public String postRequestFrom(String url, Map<String, Object> params) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" instead of skipping the
            // entry.
            pairs.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
        }
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
        String content = null;
        try (CloseableHttpClient httpClient = HttpClients.createDefault();
             CloseableHttpResponse httpResponse = httpClient.execute(httpPost)) {
            // The body is decoded as UTF-8. If creating, sending or reading throws an IOException,
            // the trace is printed and null is returned.
            content = EntityUtils.toString(httpResponse.getEntity(), "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
}
