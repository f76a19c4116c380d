// Part of the stand-in backend for local runs and tests (stubs/backend): eSIMs and data plan orders.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The regions and data plans of the seed; an order for a plan (payment through a Stripe payment
 * intent when the plan costs something) is fulfilled into a new eSIM with its activation code and
 * QR code, or, for an order with an esim_id, adds the plan's data to that eSIM (a top-up).
 */
final class EsimEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private EsimEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.listEsims -> ESimCardsResponse {"esims": [...]}
        router.get("api/v1/esims", Auth.REQUIRED, req -> {
            synchronized (state) {
                List<Models.ESim> esims = new ArrayList<>();
                for (Models.ESim esim : req.user.esims) esims.add(withStatus(esim));
                return Reply.ok(Map.of("esims", esims));
            }
        });

        // ApiService.listEsimRegions -> RegionsResponse {"regions": [...]}
        router.get("api/v1/esims/regions", Auth.REQUIRED, req -> Reply.ok(Map.of("regions", state.esimRegions())));

        // ApiService.listEsimDataPlans: ?region_code= -> DataPlansResponse {"data_plans": [...]}
        router.get("api/v1/esims/data_plans", Auth.REQUIRED, req -> {
            String regionCode = req.query("region_code");
            if (state.esimRegions().stream().noneMatch(r -> r.code.equals(regionCode))) {
                throw ApiException.of(404, "Region not found.");
            }
            return Reply.ok(Map.of("data_plans",
                    state.esimDataPlans().stream().filter(p -> p.regionCode.equals(regionCode)).toList()));
        });

        // ApiService.createDataPlanOrder (?v=2): {"data_plan_order": {"data_plan_id", "start_date", "esim_id"}}
        // -> CreateDataPlanOrderResponseV2 {"data_plan_order": {"id", "payment_required", "stripe_payment_intent"}}
        router.post("api/data_plan_orders", Auth.REQUIRED, req -> {
            JsonObject body = req.jsonBody().getAsJsonObject("data_plan_order");
            if (body == null) throw ApiException.of(422, "data_plan_order is missing.");
            String planId = Request.string(body, "data_plan_id");
            Models.EsimDataPlan plan = state.esimDataPlans().stream()
                    .filter(p -> p.id.equals(planId)).findFirst()
                    .orElseThrow(() -> ApiException.validation(Map.of("data_plan_id", List.of("is not a data plan"))));
            LocalDate startDate;
            try {
                startDate = LocalDate.parse(String.valueOf(Request.string(body, "start_date")).substring(0, 10));
            } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
                throw ApiException.validation(Map.of("start_date", List.of("is not a date")));
            }
            if (startDate.isBefore(LocalDate.now())) {
                throw ApiException.validation(Map.of("start_date", List.of("must not be in the past")));
            }
            String esimId = Request.string(body, "esim_id");
            synchronized (state) {
                if (esimId != null) {
                    Models.ESim esim = esim(req.user, esimId);
                    if (!esim.regionCode.equals(plan.regionCode)) {
                        throw ApiException.validation(Map.of("data_plan_id", List.of("is not sold for this eSIM's region")));
                    }
                }
                Models.DataPlanOrder order = new Models.DataPlanOrder();
                order.id = UUID.randomUUID().toString();
                order.paymentRequired = Boolean.TRUE.equals(plan.paymentRequired);
                if (order.paymentRequired) {
                    Models.StripePaymentIntent intent = new Models.StripePaymentIntent();
                    // These ids are only made up here in Stripe's shapes ("pi_", "_secret_",
                    // "cus_"), and no request goes to Stripe, whereas a real payment intent and
                    // its client secret are created by Stripe and work only there.
                    intent.paymentIntentId = "pi_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                    intent.paymentIntentSecret = intent.paymentIntentId + "_secret_" + UUID.randomUUID().toString().replace("-", "");
                    intent.publishableKey = PaymentEndpoints.PUBLISHABLE_KEY;
                    intent.stripeCustomerId = "cus_" + req.user.id.replace("-", "").substring(0, 14);
                    order.stripePaymentIntent = intent;
                }
                order.userId = req.user.id;
                order.plan = plan;
                order.startDate = startDate.toString();
                order.esimId = esimId;
                state.dataPlanOrders.put(order.id, order);
                return Reply.created(Map.of("data_plan_order", order));
            }
        });

        // ApiService.fulfillDataPlanOrder(V2) -> ESimCardWrapperResponse {"esim": {...}}: the new eSIM,
        // or the topped-up one.
        router.put("api/v1/data_plan_orders/{data_plan_order_id}/fulfill", Auth.REQUIRED, req -> {
            synchronized (state) {
                Models.DataPlanOrder order = state.dataPlanOrders.get(req.pathParam("data_plan_order_id"));
                if (order == null || !order.userId.equals(req.user.id)) {
                    throw ApiException.of(404, "Data plan order not found.");
                }
                if (order.fulfilled) throw ApiException.of(422, "Data plan order has already been fulfilled.");
                order.fulfilled = true;
                Models.ESim esim;
                LocalDate start = LocalDate.parse(order.startDate);
                LocalDate end = start.plusDays(order.plan.validityDays - 1L);
                if (order.esimId != null) {
                    esim = esim(req.user, order.esimId);
                    esim.dataLimitGb += order.plan.dataLimitGb;
                    if (end.isAfter(LocalDate.parse(esim.endDate))) esim.endDate = end.toString();
                } else {
                    esim = new Models.ESim();
                    esim.id = UUID.randomUUID().toString();
                    esim.iccid = "8988" + digits(15);
                    // The server part uses the reserved example top-level domain, which never
                    // resolves, so no device can download a profile with this code, unlike a real
                    // activation code, which names a reachable SM-DP+ server.
                    esim.manualActivationCode = "LPA:1$smdp.pie.example$" + code(20);
                    esim.qrCode = qrPng(esim.manualActivationCode);
                    esim.regionName = order.plan.regionName;
                    esim.regionCode = order.plan.regionCode;
                    esim.startDate = start.toString();
                    esim.endDate = end.toString();
                    esim.dataLimitGb = order.plan.dataLimitGb;
                    esim.status = "not_installed";
                    req.user.esims.add(esim);
                }
                return Reply.ok(Map.of("esim", withStatus(esim)));
            }
        });
    }

    private static Models.ESim esim(State.User user, String id) {
        return user.esims.stream().filter(e -> e.id.equals(id)).findFirst()
                .orElseThrow(() -> ApiException.of(404, "eSIM not found."));
    }

    /** The eSIM with its usage figures worked out, and expired once its end date has passed. */
    private static Models.ESim withStatus(Models.ESim esim) {
        BigDecimal limit = gb(esim.dataLimitGb);
        BigDecimal used = gb(Math.min(esim.usedDataGb, esim.dataLimitGb));
        esim.formattedDataLimitInGb = limit.toPlainString();
        esim.formattedUsedDataLimitInGb = used.toPlainString();
        esim.formattedRemainingDataLimitInGb = limit.subtract(used).toPlainString();
        esim.usedDataPercentage = esim.dataLimitGb <= 0 ? 0f : (float) Math.round(100 * esim.usedDataGb / esim.dataLimitGb);
        if (LocalDate.parse(esim.endDate).isBefore(LocalDate.now())) esim.status = "expired";
        if (esim.qrCode == null) esim.qrCode = qrPng(esim.manualActivationCode);
        return esim;
    }

    private static BigDecimal gb(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    private static String code(int n) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return s.toString();
    }

    /** The activation code as a QR code PNG, Base64 (what the app decodes and shows). */
    static String qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
