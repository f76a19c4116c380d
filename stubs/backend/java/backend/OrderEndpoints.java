// Part of the stand-in backend for local runs and tests (stubs/backend): the user's orders.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;

/** Orders are kept on the user they were claimed by. */
final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.listOrders: OrdersWrapperResponse {"orders": [...], "proofs": [...]}.
        router.get("api/orders", Auth.REQUIRED, req -> Reply.ok(Json.obj("orders", req.user.orders, "proofs", req.user.proofs)));

        // ApiService.getOrder: OrderWrapperResponse {"order": ..., "proofs": [...]}, one of the user's orders.
        router.get("api/orders/{orderId}", Auth.REQUIRED, req -> {
            Object order = req.user.orders.stream()
                .filter(o -> o instanceof java.util.Map<?, ?> map && req.pathParam("orderId").equals(map.get("id")))
                .findFirst().orElseThrow(() -> ApiException.of(404, "Order not found."));
            return Reply.ok(Json.obj("order", order, "proofs", req.user.proofs));
        });
    }
}
