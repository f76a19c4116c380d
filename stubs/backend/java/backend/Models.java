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

    /** proofs.model.ProofResponse */
    public static final class Proof {
        @SerializedName("id") public String id;
        @SerializedName("provable_id") public String provableId;
        @SerializedName("name") public String name;
        @SerializedName("status") public String status;
        @SerializedName("scope") public String scope;
        @SerializedName("requires_geo_location") public boolean requiresGeoLocation;
        @SerializedName("fulfill_at_home") public boolean fulfillAtHome;
        @SerializedName("sort_order") public Integer sortOrder;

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
        /** app.api.response.PayableAccountResponse; null until payout accounts are implemented. */
        @SerializedName("payable_account") public Object payableAccount;
        /** app.api.response.ChargeableAccountResponse; null until cards are implemented. */
        @SerializedName("chargeable_account") public Object chargeableAccount;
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
}
