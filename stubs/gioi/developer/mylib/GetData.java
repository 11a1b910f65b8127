// Working replacement for the maker's GetData, written from its callers: an HTTP GET whose body is
// parsed as a JSONObject; null on any failure.
package gioi.developer.mylib;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class GetData {
	public static JSONObject getData(String url) {
		try {
			HttpURLConnection mConnection = (HttpURLConnection) new URL(url).openConnection();
			try {
				BufferedReader mReader = new BufferedReader(new InputStreamReader(
						mConnection.getInputStream(), "UTF-8"));
				StringBuilder mBuilder = new StringBuilder();
				String line;
				while ((line = mReader.readLine()) != null) {
					mBuilder.append(line).append('\n');
				}
				return new JSONObject(mBuilder.toString());
			} finally {
				mConnection.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
