/*
 * Sends telemetry pings to a fixed endpoint. PingBatch.partition splits a ping list into batches
 * of up to 400. sendPings serializes one batch as a JSON array, hands it to an IIllIllIII object
 * built on the endpoint, and wraps the int from b() in a PingResponse, where only 201 counts as
 * created. PingBuilder builds each Ping from a SignedPayload and a PingPolicy.
 */
package app.licensing;

import com.microblink.blinkid.entities.recognizers.SignedPayload;
import com.microblink.blinkid.ping.Ping;
import com.microblink.blinkid.secured.IIllIllIII;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

final class PingSender {
    static PingResponse sendPings(PingBatch pingBatch) throws Exception {
        final IIllIllIII connection;
        try {
            connection = new IIllIllIII(new URL("https://telemetry.example/api/v2/ping;multi"));
        } catch (Exception e) {
            throw new IIllIllIII.llIIlIlIIl(e);
        }

        connection.d();
        List<Ping> pings = pingBatch.getPings();

        JSONArray jsonArray = new JSONArray();
        for (Ping next : pings) {
            jsonArray.put(next.b());
        }
        connection.f(jsonArray);
        return new PingResponse(connection.b());
    }

    static final class PingBatch {
        // Splits the pings into batches of at most 400 entries.
        public static ArrayList partition(ArrayList arrayList) {
            ArrayList arrayList2 = new ArrayList();
            // For 950 pings this gives batches [0,400), [400,800) and [800,950), and an empty list
            // gives no batches. Each batch holds a subList view of the input, so the source list
            // must not be structurally changed while batches are in use.
            for (int i = 0; i < arrayList.size(); i += 400) {
                arrayList2.add(new PingBatch(arrayList.subList(i, Math.min(i + 400, arrayList.size()))));
            }
            return arrayList2;
        }

        private final List<Ping> pings;

        private PingBatch(List<Ping> mPings) {
            pings = mPings;
        }

        public final List<Ping> getPings() {
            return pings;
        }
    }

    static final class PingResponse {
        private final int statusCode;

        PingResponse(int code) {
            statusCode = code;
        }

        final boolean isCreated() {
            return statusCode == 201;
        }
    }

    static final class PingBuilder {
        final Ping ping;

        private PingBuilder(Ping ping) {
            this.ping = ping;
        }

        public static PingBuilder create(SignedPayload signedPayload, PingPolicy pingPolicy) {
            Ping ping = new Ping(signedPayload.a(), signedPayload.c(), signedPayload.d());
            // c() is called in only two cases: with a platform-only map when e() is true, or with
            // the policy's extras when the policy is not enabled. Otherwise the ping is left as
            // constructed.
            if (signedPayload.e()) {
                HashMap extras = new HashMap();
                extras.put("platform", "Android");
                ping.c(extras);
            } else if (!pingPolicy.isEnabled()) {
                ping.c(pingPolicy.getExtras());
            }
            return new PingBuilder(ping);
        }

        public final Ping getPing() {
            return ping;
        }
    }
}
