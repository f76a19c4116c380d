/*
 * Asks a licensing endpoint for license status in a single request. A CheckRequest gathers the SDK
 * name and version, licence id, licensee and package name. checkStatus puts these, plus a fixed
 * ANDROID platform, into a JSONObject and passes it to an IIllIllIII object built on the status
 * URL. It then returns the int from b() and the string from c() as a CheckResponse.
 */
package app.licensing;

import com.microblink.blinkid.secured.IIllIllIII;

import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

final class StatusChecker {
    static CheckResponse checkStatus(CheckRequest checkRequest) throws Exception {
        final IIllIllIII connection;
        try {
            connection = new IIllIllIII(new URL("https://licensing.example/api/v1/status/check"));
        } catch (Exception e) {
            throw new IIllIllIII.llIIlIlIIl(e);
        }
        connection.d();
        // TreeMap iterates its keys in sorted order, so the parameters are copied alphabetically.
        // The licenceId field is sent under the key "licenseId".
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("sdkName", checkRequest.sdkName);
        params.put("sdkVersion", checkRequest.sdkVersion);
        params.put("licensee", checkRequest.licensee);
        params.put("licenseId", checkRequest.licenceId);
        params.put("packageName", checkRequest.packageName);
        params.put("platform", "ANDROID");
        JSONObject paramsObject = new JSONObject(params);
        connection.g(paramsObject);
        int responseCode = connection.b();
        String responseBody = connection.c();
        return new CheckResponse(responseBody, responseCode);
    }

    static final class CheckRequest {
        final String sdkVersion;
        final String sdkName;
        final String licenceId;
        final String licensee;
        final String packageName;

        CheckRequest(SdkInfo info, String licenceId, String licensee, String packageName) {
            // Only the SDK name is transformed, through SdkNames.normalize; the other values are
            // stored as given.
            sdkName = SdkNames.normalize(info.getSdkName());
            this.sdkVersion = info.getSdkVersion();
            this.licenceId = licenceId;
            this.licensee = licensee;
            this.packageName = packageName;
        }

        @Override
        public final String toString() {
            // Mirrors the sent parameters, including the platform value that checkStatus adds
            // rather than a stored field.
            return "Request{sdkVersion='" + this.sdkVersion + "', sdkName='" + this.sdkName + "', licenceId='" + this.licenceId + "', licensee='" + this.licensee + "', packageName='" + this.packageName + "', platform='ANDROID'}";
        }
    }


    static final class CheckResponse {
        public final String body;
        private final int statusCode;

        CheckResponse(String body, int statusCode) {
            this.statusCode = statusCode;
            this.body = body;
        }

        final boolean isSuccessful() {
            // A 200 response with a null body still counts as unsuccessful.
            return statusCode == 200 && body != null;
        }
    }
}
