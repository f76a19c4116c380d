// Part of the stand-in backend for local runs and tests (stubs/backend): JSON shapes shared with the app.
package backend;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson classes whose keys mirror the app's response types (api/response, response/property,
 * app/api/response, app/offers/model, app/wallet/response, auth/response). The same classes are
 * read from seed.json.
 */
public final class Models {
    private Models() {
    }

    /** api.response.CountryResponse */
    public static final class Country {
        @SerializedName("id") public Integer id;
        @SerializedName("name") public String name;
        @SerializedName("iso") public String iso;
        @SerializedName("iso3") public String iso3;
    }

    /** api.response.AirportResponse; country_name is filled from the countries when the seed loads. */
    public static final class Airport {
        @SerializedName("iata") public String iata;
        @SerializedName("name") public String name;
        @SerializedName("country_alpha2") public String countryAlpha2;
        @SerializedName("country_name") public String countryName;
        @SerializedName("latitude") public Double latitude;
        @SerializedName("longitude") public Double longitude;
    }

    /** api.response.CurrencyResponse */
    public static final class Currency {
        @SerializedName("code") public String code;
        @SerializedName("name") public String name;
        @SerializedName("available_payout_services") public List<String> availablePayoutServices;
    }

    /** api.response.CategoryResponse */
    public static final class Category {
        @SerializedName("id") public Integer id;
        @SerializedName("name") public String name;
        @SerializedName("color") public String color;
    }

    /** response.property.PropertyResponse */
    public static final class Property {
        @SerializedName("id") public String id;
        @SerializedName("name") public String name;
        @SerializedName("description") public String description;
        @SerializedName("address") public PropertyAddress address;
        @SerializedName("category_id") public Integer categoryId;
        @SerializedName("store_images") public List<StoreImage> storeImages;
        @SerializedName("offers") public List<Offer> offers;
        @SerializedName("associated_with_pie_counter") public Boolean associatedWithPieCounter;

        /** A shallow copy with another offer list. */
        public Property withOffers(List<Offer> newOffers) {
            Property copy = new Property();
            copy.id = id;
            copy.name = name;
            copy.description = description;
            copy.address = address;
            copy.categoryId = categoryId;
            copy.storeImages = storeImages;
            copy.offers = newOffers;
            copy.associatedWithPieCounter = associatedWithPieCounter;
            return copy;
        }
    }

    /** response.property.AddressResponse; latlon is "lat,lon". */
    public static final class PropertyAddress {
        @SerializedName("address_1") public String address1;
        @SerializedName("address_2") public String address2;
        @SerializedName("city") public String city;
        @SerializedName("country_id") public Integer countryId;
        @SerializedName("postal_code") public String postalCode;
        @SerializedName("latlon") public String latlon;
    }

    /** response.property.StoreImageItemResponse */
    public static final class StoreImage {
        @SerializedName("url") public String url;
    }

    /** app.offers.model.OfferResponse; type is discount, event or gift; expires_on is yyyy-MM-dd. */
    public static final class Offer {
        @SerializedName("id") public String id;
        @SerializedName("property_id") public String propertyId;
        @SerializedName("title") public String title;
        @SerializedName("description") public String description;
        @SerializedName("type") public String type;
        @SerializedName("expires_on") public String expiresOn;
        @SerializedName("property_name") public String propertyName;
        @SerializedName("discount_amount_string") public String discountAmountString;
        @SerializedName("hero_image_url") public String heroImageUrl;
    }

    /** proofs.model.ProofResponse; name is the app's ProofType.proofName, status new/submitted/change_request/complete. */
    public static final class Proof {
        @SerializedName("id") public String id;
        @SerializedName("provable_id") public String provableId;
        @SerializedName("name") public String name;
        @SerializedName("status") public String status;
        @SerializedName("scope") public String scope;
        @SerializedName("requires_geo_location") public boolean requiresGeoLocation;
        @SerializedName("fulfill_at_home") public boolean fulfillAtHome;
        @SerializedName("sort_order") public Integer sortOrder;
        /** proofs.model.ProofResponse.SelectOptionResponse items: document types or travel types to pick from. */
        @SerializedName("select_options") public List<SelectOption> selectOptions;
        /** What the user has sent so far; null until something was sent. */
        @SerializedName("data") public ProofData data;
        /** asap, when_leaving or at_home. */
        @SerializedName("submission_time_frame") public String submissionTimeFrame;

        /** The proof's data, created empty on first use. */
        public ProofData data() {
            if (data == null) data = new ProofData();
            return data;
        }

        /** A new proof of the user's own (scope "user"), fulfilled at home. */
        static Proof userProof(String userId, String name, int sortOrder) {
            Proof proof = new Proof();
            proof.id = java.util.UUID.randomUUID().toString();
            proof.provableId = userId;
            proof.name = name;
            proof.status = "new";
            proof.scope = "user";
            proof.fulfillAtHome = true;
            proof.sortOrder = sortOrder;
            return proof;
        }
    }

    /** proofs.model.ProofResponse.SelectOptionResponse */
    public static final class SelectOption {
        @SerializedName("i18n_key") public String i18nKey;
        @SerializedName("value") public String value;
    }

    /** proofs.model.ProofDataResponse; dates yyyy-MM-dd. */
    public static final class ProofData {
        @SerializedName("images") public List<ProofImage> images;
        @SerializedName("document_type") public String documentType;
        @SerializedName("landing_permit_number") public String landingPermitNumber;
        @SerializedName("country_of_citizenship") public String countryOfCitizenship;
        @SerializedName("date_of_birth") public String dateOfBirth;
        @SerializedName("surname") public String surname;
        @SerializedName("given_names") public String givenNames;
        @SerializedName("full_name") public String fullName;
        @SerializedName("expected_exit_type") public String expectedExitType;
        @SerializedName("expected_exit_date") public String expectedExitDate;
        @SerializedName("departure_country_alpha2") public String departureCountryAlpha2;
        @SerializedName("airport_iata") public String airportIata;
    }

    /** proofs.model.ProofImageResponse; signed_url names this server as "{backend}/". */
    public static final class ProofImage {
        @SerializedName("signed_url") public String signedUrl;

        public ProofImage(String signedUrl) {
            this.signedUrl = signedUrl;
        }
    }

    /** app.claims.OrderResponse; dates are ISO instants, amounts are display strings. */
    public static final class Order {
        @SerializedName("id") public String id;
        @SerializedName("short_code") public String shortCode;
        @SerializedName("created_at") public String createdAt;
        @SerializedName("expires_at") public String expiresAt;
        @SerializedName("status") public OrderStatus status;
        @SerializedName("name") public String name;
        @SerializedName("user_requested_review") public Boolean userRequestedReview;
        @SerializedName("pre_approved") public Boolean preApproved;
        @SerializedName("eligible_for_rapid_refund") public Boolean eligibleForRapidRefund;
        @SerializedName("pie_counter") public PieCounter pieCounter;
        @SerializedName("rapid_refund") public RapidRefund rapidRefund;
        @SerializedName("proof_flow_type") public String proofFlowType;
        @SerializedName("proofs_needed_to_submit_ids") public List<String> proofsNeededToSubmitIds = new ArrayList<>();
        @SerializedName("property") public OrderProperty property;
        @SerializedName("total_amount") public String totalAmount;
        @SerializedName("refund_amount") public String refundAmount;
        @SerializedName("suggested_action") public SuggestedAction suggestedAction;
        /** The payload of POST api/orders/{id}/visit_japan_web_qr_code; the app never reads it back. */
        public transient String visitJapanWebQrCode;
    }

    /** app.claims.OrderStatusResponse; code is processing, incomplete, approved, expired or declined. */
    public static final class OrderStatus {
        @SerializedName("code") public String code;
        @SerializedName("description") public String description;

        public OrderStatus(String code, String description) {
            this.code = code;
            this.description = description;
        }
    }

    /** app.claims.OrderPropertyResponse */
    public static final class OrderProperty {
        @SerializedName("city") public String city;
        @SerializedName("country") public String country;
        @SerializedName("country_iso3") public String countryIso3;
        @SerializedName("address_format_one_line") public String addressFormatOneLine;
    }

    /** app.claims.PieCounterResponse */
    public static final class PieCounter {
        @SerializedName("directions") public String directions;
        @SerializedName("directions_image_urls") public List<String> directionsImageUrls;
    }

    /** app.claims.AlreVexResponse; expiration_date yyyy-MM-dd, status outstanding/processing/completed/reclaiming/reclaimed. */
    public static final class RapidRefund {
        @SerializedName("expiration_date") public String expirationDate;
        @SerializedName("status") public String status;
        @SerializedName("badge") public String badge;
    }

    /** app.claims.OrderSuggestedActionResponse */
    public static final class SuggestedAction {
        @SerializedName("code") public String code;
        @SerializedName("instructions") public String instructions;
    }

    /** An order that nobody has claimed yet, with the order's own proofs (seed "order_pool"). */
    public static final class PoolOrder {
        @SerializedName("order") public Order order;
        /** Order and trip proofs; they move to the user who claims the order. */
        @SerializedName("proofs") public List<Proof> proofs = new ArrayList<>();
        /** Names of the claiming user's own proofs the order needs too, e.g. "passport". */
        @SerializedName("user_proof_names") public List<String> userProofNames = new ArrayList<>();
        /** Id of the user who claimed it, null while unclaimed. */
        @SerializedName("claimed_by") public String claimedBy;
    }

    /** api.response.PresignedUploadUrlResponse */
    public static final class PresignedUpload {
        @SerializedName("url") public String url;
        @SerializedName("key") public String key;

        public PresignedUpload(String url, String key) {
            this.url = url;
            this.key = key;
        }
    }

    /** api.payout.StripeSetupResponse */
    public static final class StripeSetup {
        @SerializedName("setup_intent") public String setupIntent;
        @SerializedName("setup_intent_id") public String setupIntentId;
        @SerializedName("publishable_key") public String publishableKey;
    }

    /** app.api.response.ChargeableAccountResponse (a card the app may charge). */
    public static final class ChargeableAccount {
        @SerializedName("id") public String id;
        @SerializedName("first_name") public String firstName;
        @SerializedName("last_name") public String lastName;
        @SerializedName("nickname") public String nickname;
        @SerializedName("usable") public Boolean usable;
    }

    /** app.api.response.PayableAccountResponse; type e.g. "FinancialAccounts::Stripe". */
    public static final class PayableAccount {
        @SerializedName("id") public String id;
        @SerializedName("type") public String type;
        @SerializedName("account_id") public String accountId;
        @SerializedName("full_name") public String fullName;
        @SerializedName("scheme") public String scheme;
        @SerializedName("expiry_year") public Integer expiryYear;
        @SerializedName("expiry_month") public Integer expiryMonth;
        @SerializedName("nickname") public String nickname;
        @SerializedName("usable") public Boolean usable;
    }

    /** api.response.CharityItemResponse; external_info_link names this server as "{backend}/". */
    public static final class Charity {
        @SerializedName("id") public String id;
        @SerializedName("name") public String name;
        @SerializedName("description") public String description;
        @SerializedName("external_info_link") public String externalInfoLink;
    }

    /** A PayPal account the PayPal stand-in knows (seed "paypal_users"); the shape of app.paypal.response.PayPalUserInfoResponse. */
    public static final class PayPalUser {
        @SerializedName("email") public String email;
        @SerializedName("verified") public Boolean verified;
        @SerializedName("email_verified") public Boolean emailVerified;
    }

    /** app.garrinia.model.GarriniaPayoutOptionResponse: one way to be paid in a currency (iban, aba, ...). */
    public static final class GarriniaPayoutOption {
        @SerializedName("type") public String type;
        @SerializedName("title") public String title;
        @SerializedName("fields") public List<GarriniaField> fields = new ArrayList<>();

        public GarriniaPayoutOption(String type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    /** app.garrinia.model.GarriniaFieldResponse: a form row, here always one field. */
    public static final class GarriniaField {
        @SerializedName("group") public List<GarriniaGroup> group;

        public GarriniaField(GarriniaGroup field) {
            this.group = List.of(field);
        }
    }

    /** app.garrinia.model.GarriniaGroupResponse; type is text, select, radio or date; key may be dotted ("address.city"). */
    public static final class GarriniaGroup {
        @SerializedName("key") public String key;
        @SerializedName("type") public String type;
        @SerializedName("name") public String name;
        @SerializedName("refreshRequirementsOnChange") public Boolean refreshRequirementsOnChange = false;
        @SerializedName("minLength") public Integer minLength;
        @SerializedName("maxLength") public Integer maxLength;
        @SerializedName("validationRegexp") public String validationRegexp;
        @SerializedName("valuesAllowed") public List<GarriniaValue> valuesAllowed;
    }

    /** app.garrinia.model.GarriniaValueAllowedResponse */
    public static final class GarriniaValue {
        @SerializedName("key") public String key;
        @SerializedName("name") public String name;

        public GarriniaValue(String key, String name) {
            this.key = key;
            this.name = name;
        }
    }

    /** app.api.response.AddressResponse (a user's home address). */
    public static final class UserAddress {
        @SerializedName("address_1") public String address1;
        @SerializedName("address_2") public String address2;
        @SerializedName("city") public String city;
        @SerializedName("country_id") public Integer countryId;
        @SerializedName("postal_code") public String postalCode;
    }

    /** app.api.response.PassportResponse; dates yyyy-MM-dd, sex M/F/X, countries ISO3. */
    public static final class Passport {
        @SerializedName("authority") public String authority;
        @SerializedName("date_of_birth") public String dateOfBirth;
        @SerializedName("date_of_expiration") public String dateOfExpiration;
        @SerializedName("given_names") public String givenNames;
        @SerializedName("nationality") public String nationality;
        @SerializedName("number") public String number;
        @SerializedName("surname") public String surname;
        @SerializedName("sex") public String sex;
    }

    /** app.wallet.response.PieWalletResponse */
    public static final class PieWallet {
        @SerializedName("formatted_balance") public String formattedBalance;
        @SerializedName("balance_float") public Float balanceFloat;
        @SerializedName("currency") public String currency;
        @SerializedName("history") public List<WalletEntry> history;
    }

    /** app.wallet.response.PieWalletEntryResponse */
    public static final class WalletEntry {
        @SerializedName("id") public Long id;
        @SerializedName("title") public String title;
        @SerializedName("description") public String description;
        @SerializedName("transaction_time") public String transactionTime;
        @SerializedName("amount") public String amount;
        @SerializedName("note") public String note;
        @SerializedName("popup") public WalletPopup popup;
        @SerializedName("details") public List<WalletDetail> details;
    }

    /** app.wallet.response.PieWalletEntryPopUpResponse */
    public static final class WalletPopup {
        @SerializedName("title") public String title;
        @SerializedName("text") public String text;
    }

    /** app.wallet.response.PieWalletEntryDetailResponse */
    public static final class WalletDetail {
        @SerializedName("label") public String label;
        @SerializedName("text") public String text;
    }

    /** app.api.response.UserResponse (GET api/v1/user returns it bare, sign-up nests it under "user"). */
    public static final class UserResponse {
        @SerializedName("confirmed") public Boolean confirmed;
        @SerializedName("email") public String email;
        @SerializedName("sso_provider") public String ssoProvider;
        @SerializedName("id") public String id;
        @SerializedName("pending_confirmation") public Boolean pendingConfirmation;
        @SerializedName("selfie_url") public String selfieUrl;
        @SerializedName("address") public UserAddress address;
        @SerializedName("passport") public Passport passport;
        @SerializedName("currency") public Currency currency;
        /** proofs.model.ProofResponse items: the user's own proofs (passport, home address). */
        @SerializedName("proofs") public List<Object> proofs = new ArrayList<>();
        @SerializedName("pie_wallet") public PieWallet pieWallet;
        /** app.api.response.PayableAccountResponse; set by a confirmed Stripe setup intent not for charging. */
        @SerializedName("payable_account") public PayableAccount payableAccount;
        /** app.api.response.ChargeableAccountResponse; set by a confirmed Stripe setup intent for charging. */
        @SerializedName("chargeable_account") public ChargeableAccount chargeableAccount;
        @SerializedName("claimed_offers") public List<Offer> claimedOffers;
    }

    /** auth.response.SignInResponse */
    public static final class SignInResponse {
        @SerializedName("access_token") public String accessToken;
        @SerializedName("refresh_token") public String refreshToken;

        public SignInResponse(State.Tokens tokens) {
            this.accessToken = tokens.accessToken();
            this.refreshToken = tokens.refreshToken();
        }
    }

    /** auth.response.SignUpResponse */
    public static final class SignUpResponse {
        @SerializedName("token") public SignInResponse token;
        @SerializedName("user") public UserResponse user;

        public SignUpResponse(SignInResponse token, UserResponse user) {
            this.token = token;
            this.user = user;
        }
    }

    /** app.dataplan.RegionResponse */
    public static final class EsimRegion {
        @SerializedName("name") public String name;
        @SerializedName("code") public String code;
        @SerializedName("enabled") public Boolean enabled;
        @SerializedName("info_title") public String infoTitle;
        @SerializedName("info_text") public String infoText;
    }

    /** app.dataplan.DataPlanResponse, with the plan's terms: its region, data (GB) and days of validity. */
    public static final class EsimDataPlan {
        @SerializedName("id") public String id;
        @SerializedName("region_code") public String regionCode;
        @SerializedName("region_name") public String regionName;
        @SerializedName("formatted_data_limit") public String dataLimit;
        @SerializedName("formatted_price") public String price;
        @SerializedName("formatted_striked_through_price") public String strikedThroughPrice;
        @SerializedName("payment_required") public Boolean paymentRequired;
        @SerializedName("data_limit_gb") public double dataLimitGb;
        @SerializedName("validity_days") public int validityDays;
    }

    /** app.dataplan.ESimCardResponse (dates yyyy-MM-dd), with the data in GB it has and has used. */
    public static final class ESim {
        @SerializedName("id") public String id;
        @SerializedName("iccid") public String iccid;
        @SerializedName("manual_activation_code") public String manualActivationCode;
        @SerializedName("region_name") public String regionName;
        @SerializedName("region_code") public String regionCode;
        @SerializedName("qr_code") public String qrCode;
        @SerializedName("start_date") public String startDate;
        @SerializedName("end_date") public String endDate;
        @SerializedName("formatted_data_limit_in_gb") public String formattedDataLimitInGb;
        @SerializedName("formatted_remaining_data_limit_in_gb") public String formattedRemainingDataLimitInGb;
        @SerializedName("formatted_used_data_limit_in_gb") public String formattedUsedDataLimitInGb;
        @SerializedName("used_data_percentage") public Float usedDataPercentage;
        @SerializedName("status") public String status;
        @SerializedName("data_limit_gb") public double dataLimitGb;
        @SerializedName("used_data_gb") public double usedDataGb;
    }

    /** app.dataplan.DataPlanOrderResponseV2; the rest is the order as the backend keeps it. */
    public static final class DataPlanOrder {
        @SerializedName("id") public String id;
        @SerializedName("payment_required") public Boolean paymentRequired;
        @SerializedName("stripe_payment_intent") public StripePaymentIntent stripePaymentIntent;
        public transient String userId;
        public transient EsimDataPlan plan;
        public transient String startDate;
        public transient String esimId;
        public transient boolean fulfilled;
    }

    /** app.dataplan.StripePaymentIntentResponse */
    public static final class StripePaymentIntent {
        @SerializedName("publishable_key") public String publishableKey;
        @SerializedName("stripe_customer_id") public String stripeCustomerId;
        @SerializedName("payment_intent_secret") public String paymentIntentSecret;
        @SerializedName("payment_intent_id") public String paymentIntentId;
    }
}
