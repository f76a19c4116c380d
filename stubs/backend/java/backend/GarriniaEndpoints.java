// Part of the stand-in backend for local runs and tests (stubs/backend): bank-account payouts (Garrinia) and card tokens ("garriniaApiUrl").
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The bank-account form is the server's: recipient_requirements lists, for a currency offering
 * "garrinia", the ways to be paid (payout options) and each one's fields. Fields with
 * refreshRequirementsOnChange make the app ask again with the values entered so far
 * ("address.country" = "US" adds "address.state"). create_account checks the details against the same
 * fields and sets the user's payable_account (type "FinancialAccounts::Garrinia"). Chinese UnionPay
 * cards ("chinese_card", CNY) are tokenised first by POST v3/card and sent as "cardToken".
 *
 * <pre>
 * EUR: iban, email      GBP: sort_code, iban      USD: aba      JPY: japanese      CNY: chinese_card
 * </pre>
 */
final class GarriniaEndpoints {
    static final String TYPE = "FinancialAccounts::Garrinia";
    private static final Pattern CARD_NUMBER = Pattern.compile("^\\d{12,19}$");
    private static final String US_STATES = "AL Alabama,AK Alaska,AZ Arizona,AR Arkansas,CA California,CO Colorado,"
            + "CT Connecticut,DE Delaware,DC District of Columbia,FL Florida,GA Georgia,HI Hawaii,ID Idaho,IL Illinois,"
            + "IN Indiana,IA Iowa,KS Kansas,KY Kentucky,LA Louisiana,ME Maine,MD Maryland,MA Massachusetts,MI Michigan,"
            + "MN Minnesota,MS Mississippi,MO Missouri,MT Montana,NE Nebraska,NV Nevada,NH New Hampshire,NJ New Jersey,"
            + "NM New Mexico,NY New York,NC North Carolina,ND North Dakota,OH Ohio,OK Oklahoma,OR Oregon,PA Pennsylvania,"
            + "RI Rhode Island,SC South Carolina,SD South Dakota,TN Tennessee,TX Texas,UT Utah,VT Vermont,VA Virginia,"
            + "WA Washington,WV West Virginia,WI Wisconsin,WY Wyoming";

    private GarriniaEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.getRecipientRequirements: RecipientRequirementsRequest {"user": {"currency", "type" (the
        // chosen option or null), "params" (the values so far, dotted keys nested: {"address": {"country":
        // "US"}, "requirement": type}, or null)}} -> a bare [GarriniaPayoutOptionResponse]. Refusals are 422
        // GarriniaApiErrorResponse {"errors": [{"code", "message"}]} (decoded strictly).
        router.post("api/v2/user/garrinia/recipient_requirements", Auth.REQUIRED, req -> {
            JsonObject user = object(req.jsonBody(), "user");
            if (user == null) throw ApiException.of(400, "user is missing.");
            String currency = Request.string(user, "currency");
            String type = Request.string(user, "type");
            if (!state.offersPayout(currency, "garrinia")) {
                throw requirementsError("UNSUPPORTED_CURRENCY", "Bank transfers are not available in " + currency + ".");
            }
            if (type != null && !types(currency).contains(type)) {
                throw requirementsError("UNKNOWN_TYPE", "This way of being paid is not available in " + currency + ".");
            }
            JsonObject params = object(user, "params");
            List<Models.GarriniaPayoutOption> options = new ArrayList<>();
            for (String t : types(currency)) options.add(option(state, t, t.equals(type) ? params : null));
            return Reply.ok(options);
        });

        // ApiService.createGarriniaAccount: CreateTranferwiseAccountRequest {"user": {"currency", "type",
        // "details" (the values, nested like params above; chinese_card sends "cardToken", not the number)}}
        // -> UserWrapperResponse {"user": UserResponse}. Refusals are 422 GarriniaValidationErrorResponse
        // {"errors": [{"field" (the field's key), "message"}]}.
        router.post("api/v1/user/garrinia/create_account", Auth.REQUIRED, req -> {
            JsonObject user = object(req.jsonBody(), "user");
            if (user == null) throw ApiException.of(400, "user is missing.");
            String currency = Request.string(user, "currency");
            String type = Request.string(user, "type");
            JsonObject details = object(user, "details");
            if (details == null) details = new JsonObject();
            JsonArray errors = new JsonArray();
            if (!state.offersPayout(currency, "garrinia")) {
                addError(errors, "currency", "Bank transfers are not available in " + currency + ".");
                throw validation(errors);
            }
            if (type == null || !types(currency).contains(type)) {
                addError(errors, "type", "Choose how you want to be paid.");
                throw validation(errors);
            }
            String cardLast4 = null;
            for (Models.GarriniaField row : option(state, type, details).fields) {
                for (Models.GarriniaGroup field : row.group) {
                    if ("chinese_card".equals(type) && "cardNumber".equals(field.key)) {
                        cardLast4 = state.cardTokenLast4(value(details, "cardToken"));
                        if (cardLast4 == null) addError(errors, field.key, "Please enter the card number again.");
                        continue;
                    }
                    String message = check(field, value(details, field.key));
                    if (message != null) addError(errors, field.key, message);
                }
            }
            if (!errors.isEmpty()) throw validation(errors);
            synchronized (state) {
                Models.PayableAccount account = PayoutAccountEndpoints.newAccount(req.user, TYPE, State.newAccountId("rcp_"));
                account.fullName = value(details, "accountHolderName").trim();
                account.nickname = switch (type) {
                    case "iban" -> "IBAN ending " + last4(value(details, "IBAN"));
                    case "chinese_card" -> "UnionPay card ending " + cardLast4;
                    case "email" -> "Email " + value(details, "email").trim();
                    default -> "Account ending " + last4(value(details, "accountNumber"));
                };
                req.user.payableAccount = account;
                req.user.currencyCode = currency;
                return Reply.ok(Json.obj("user", state.userResponse(req.user)));
            }
        });

        // CardApi.createCard (the "garriniaApiUrl" host, no token): CardTokenizationRequest {"cardNumber"} ->
        // CardTokenizationResponse {"cardToken"}. A number that is not 12-19 digits passing the Luhn check is
        // 422 GarriniaSingleErrorResponse {"error": {"message"}}.
        router.post("v3/card", Auth.NONE, req -> {
            String number = Request.string(req.jsonBody(), "cardNumber");
            String digits = number == null ? "" : number.replaceAll("[\\s-]", "");
            if (!CARD_NUMBER.matcher(digits).matches() || !luhn(digits)) {
                JsonObject body = new JsonObject();
                body.add("error", Json.GSON.toJsonTree(Json.obj("message", "The card number is not valid.")));
                throw new ApiException(422, body);
            }
            return Reply.ok(Json.obj("cardToken", state.issueCardToken(digits)));
        });
    }

    /** The payout option types offered in a currency (one that offers "garrinia"). */
    static List<String> types(String currency) {
        return switch (currency) {
            case "EUR" -> List.of("iban", "email");
            case "GBP" -> List.of("sort_code", "iban");
            case "USD" -> List.of("aba");
            case "JPY" -> List.of("japanese");
            case "CNY" -> List.of("chinese_card");
            default -> List.of("iban");
        };
    }

    /** The option's fields for the values entered so far (null: none yet). */
    static Models.GarriniaPayoutOption option(State state, String type, JsonObject values) {
        Models.GarriniaPayoutOption option = new Models.GarriniaPayoutOption(type, switch (type) {
            case "iban" -> "IBAN";
            case "email" -> "Email";
            case "chinese_card" -> "UnionPay card";
            default -> "Local bank account";
        });
        List<Models.GarriniaField> f = option.fields;
        f.add(row(text("accountHolderName", "Full name of the account holder", 2, 140, "^[\\p{L} .'-]+$")));
        switch (type) {
            // Any country code is accepted with any length from 15 to 34, whereas ISO 13616 fixes
            // one length for each country, so some IBANs that a real check would refuse pass here;
            // beyond this pattern, check() adds only the mod-97 checksum.
            case "iban" -> f.add(row(text("IBAN", "IBAN", 15, 34, "^[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}$")));
            case "email" -> f.add(row(text("email", "Email", 3, 254, "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")));
            case "sort_code" -> {
                f.add(row(text("sortCode", "Sort code", 6, 8, "^\\d{2}-?\\d{2}-?\\d{2}$")));
                f.add(row(text("accountNumber", "Account number", 8, 8, "^\\d{8}$")));
            }
            case "aba" -> {
                f.add(row(text("abaCode", "ACH routing number", 9, 9, "^\\d{9}$")));
                f.add(row(text("accountNumber", "Account number", 4, 17, "^\\d{4,17}$")));
                f.add(row(choice("radio", "accountType", "Account type", false,
                        List.of(new Models.GarriniaValue("CHECKING", "Checking"), new Models.GarriniaValue("SAVINGS", "Savings")))));
            }
            case "japanese" -> {
                f.add(row(choice("select", "bankCode", "Bank", false, List.of(
                        new Models.GarriniaValue("0001", "Mizuho Bank"),
                        new Models.GarriniaValue("0005", "MUFG Bank"),
                        new Models.GarriniaValue("0009", "Sumitomo Mitsui Banking Corporation"),
                        new Models.GarriniaValue("0010", "Resona Bank"),
                        new Models.GarriniaValue("9900", "Japan Post Bank")))));
                f.add(row(text("branchCode", "Branch code", 3, 3, "^\\d{3}$")));
                f.add(row(choice("radio", "accountType", "Account type", false, List.of(
                        new Models.GarriniaValue("FUTSU", "Ordinary"),
                        new Models.GarriniaValue("TOZA", "Current"),
                        new Models.GarriniaValue("CHOCHIKU", "Savings")))));
                f.add(row(text("accountNumber", "Account number", 7, 7, "^\\d{7}$")));
            }
            case "chinese_card" -> f.add(row(text("cardNumber", "UnionPay card number", 16, 19, "^\\d{16,19}$")));
            default -> {
            }
        }
        if (!type.equals("email") && !type.equals("chinese_card")) {
            List<Models.GarriniaValue> countries = new ArrayList<>();
            for (Models.Country c : state.countries()) countries.add(new Models.GarriniaValue(c.iso, c.name));
            f.add(row(choice("select", "address.country", "Country", true, countries)));
            if ("US".equals(value(values, "address.country"))) {
                List<Models.GarriniaValue> states = new ArrayList<>();
                for (String s : US_STATES.split(",")) states.add(new Models.GarriniaValue(s.substring(0, 2), s.substring(3)));
                f.add(row(choice("select", "address.state", "State", false, states)));
            }
            // Every text field has a pattern: the app reads a missing one as "", which only an empty value matches.
            f.add(row(text("address.city", "City", 1, 60, "^[^\\n]+$")));
            f.add(row(text("address.firstLine", "Address", 1, 120, "^[^\\n]+$")));
            f.add(row(text("address.postCode", "Postal code", 2, 12, "^[A-Za-z0-9 -]+$")));
        }
        return option;
    }

    /** The message for a value that does not meet the field, or null when it does. */
    static String check(Models.GarriniaGroup field, String value) {
        if (value == null || value.isBlank()) return field.name + " is required.";
        if (field.valuesAllowed != null) {
            for (Models.GarriniaValue allowed : field.valuesAllowed) if (allowed.key.equals(value)) return null;
            return "Please choose a valid " + field.name.toLowerCase(Locale.ROOT) + ".";
        }
        String trimmed = value.trim();
        if (field.minLength != null && trimmed.length() < field.minLength) {
            return field.name + " must be at least " + field.minLength + " characters.";
        }
        if (field.maxLength != null && trimmed.length() > field.maxLength) {
            return field.name + " must be at most " + field.maxLength + " characters.";
        }
        if (field.validationRegexp != null && !Pattern.compile(field.validationRegexp).matcher(trimmed).find()
                || "IBAN".equals(field.key) && !ibanChecksumOk(trimmed)) {
            return "Please enter a valid " + (field.key.equals("IBAN") ? "IBAN" : field.name.toLowerCase(Locale.ROOT)) + ".";
        }
        return null;
    }

    /** ISO 13616: the rearranged IBAN, letters as 10..35, is 1 modulo 97. */
    static boolean ibanChecksumOk(String iban) {
        String rearranged = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : rearranged.toCharArray()) digits.append(Character.getNumericValue(c));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** A value by dotted key: a top-level "a.b" member, else the nested object path a -> b; null when missing. */
    static String value(JsonObject values, String key) {
        if (values == null) return null;
        if (values.has(key)) return Request.string(values, key);
        JsonObject current = values;
        String[] parts = key.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            current = object(current, parts[i]);
            if (current == null) return null;
        }
        return Request.string(current, parts[parts.length - 1]);
    }

    private static String last4(String value) {
        String digits = value.replaceAll("[^A-Za-z0-9]", "");
        return digits.substring(Math.max(0, digits.length() - 4));
    }

    private static Models.GarriniaField row(Models.GarriniaGroup field) {
        return new Models.GarriniaField(field);
    }

    private static Models.GarriniaGroup text(String key, String name, Integer min, Integer max, String regex) {
        Models.GarriniaGroup field = new Models.GarriniaGroup();
        field.key = key;
        field.type = "text";
        field.name = name;
        field.minLength = min;
        field.maxLength = max;
        field.validationRegexp = regex;
        return field;
    }

    private static Models.GarriniaGroup choice(String type, String key, String name, boolean refresh,
                                               List<Models.GarriniaValue> values) {
        Models.GarriniaGroup field = new Models.GarriniaGroup();
        field.key = key;
        field.type = type;
        field.name = name;
        field.refreshRequirementsOnChange = refresh;
        field.valuesAllowed = values;
        return field;
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement element = parent == null ? null : parent.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static void addError(JsonArray errors, String field, String message) {
        errors.add(Json.GSON.toJsonTree(Json.obj("field", field, "message", message)));
    }

    private static ApiException validation(JsonArray errors) {
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new ApiException(422, body);
    }

    private static ApiException requirementsError(String code, String message) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(Json.GSON.toJsonTree(Json.obj("code", code, "message", message)));
        body.add("errors", errors);
        return new ApiException(422, body);
    }
}
