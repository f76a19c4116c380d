// Part of the stand-in backend for local runs and tests (stubs/backend): all in-memory data.
package backend;

import com.google.gson.annotations.SerializedName;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Users, hashed passwords, issued tokens, and the static data read from /backend/seed.json.
 * Methods that touch users or tokens are synchronized; static lists are read-only after loading.
 */
public final class State {
    public record Tokens(String accessToken, String refreshToken) {
    }

    /** A stored account. Fields are public so tests can set up any situation directly. */
    public static final class User {
        public final String id;
        public String email;
        public boolean confirmed;
        public boolean pendingConfirmation = true;
        public String ssoProvider;
        public String selfieUrl;
        /** ISO3 code sent as country_of_residence at sign-up. */
        public String countryOfResidence;
        public Models.UserAddress address;
        public Models.Passport passport;
        public String currencyCode;
        public BigDecimal walletBalance = BigDecimal.ZERO;
        public String walletCurrency;
        public List<Models.WalletEntry> walletHistory = new ArrayList<>();
        public List<String> claimedOfferIds = new ArrayList<>();
        /** The user's orders and their order and trip proofs (the user's own proofs are in userProofs). */
        public List<Models.Order> orders = new ArrayList<>();
        public List<Models.Proof> proofs = new ArrayList<>();
        /** The last Stripe setup intent created for the user, null before the first one. */
        public SetupIntent setupIntent;
        /** Accounts added by confirming a setup intent: a card to charge, or one to pay out to. */
        public Models.ChargeableAccount chargeableAccount;
        public Models.PayableAccount payableAccount;
        /** The proofs every user has from sign-up on: passport and home address. */
        public final List<Models.Proof> userProofs = new ArrayList<>();
        /** The user's eSIMs (api/v1/esims), each from a fulfilled data plan order. */
        public List<Models.ESim> esims = new ArrayList<>();
        private byte[] salt;
        private byte[] passwordHash;

        User(String id, String email) {
            this.id = id;
            this.email = email;
        }

        /** A null password leaves the account without one (Google and passkey accounts). */
        public synchronized void setPassword(String password) {
            if (password == null) {
                salt = null;
                passwordHash = null;
                return;
            }
            salt = new byte[16];
            RANDOM.nextBytes(salt);
            passwordHash = hash(password, salt);
        }

        public synchronized boolean checkPassword(String password) {
            return password != null && passwordHash != null
                    && MessageDigest.isEqual(passwordHash, hash(password, salt));
        }

        private static byte[] hash(String password, byte[] salt) {
            try {
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
                return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private record Session(String userId, String accessToken, String refreshToken, Instant accessExpiresAt) {
    }

    private record ResetToken(String userId, Instant expiresAt) {
    }

    /** An issued passkey challenge: purpose is SIGN_IN or SIGN_UP; email and userHandle only for sign-up. */
    public static final class Challenge {
        public static final String SIGN_IN = "sign_in";
        public static final String SIGN_UP = "sign_up";
        public final String jwt;
        public final String purpose;
        public final String challenge;
        public final String email;
        public final String userHandle;
        public final Instant expiresAt;
        public boolean used;

        Challenge(String jwt, String purpose, String challenge, String email, String userHandle, Instant expiresAt) {
            this.jwt = jwt;
            this.purpose = purpose;
            this.challenge = challenge;
            this.email = email;
            this.userHandle = userHandle;
            this.expiresAt = expiresAt;
        }
    }

    /** A registered passkey: its credential id, owner and the user handle given at sign-up. */
    public record Passkey(String credentialId, String userId, String userHandle) {
    }

    /** A Stripe setup intent: nothing is charged; confirming it adds an account to the user. */
    public static final class SetupIntent {
        public final String id;
        public final String clientSecret;
        public final String currency;
        public final boolean forCharging;
        public boolean confirmed;

        SetupIntent(String id, String clientSecret, String currency, boolean forCharging) {
            this.id = id;
            this.clientSecret = clientSecret;
            this.currency = currency;
            this.forCharging = forCharging;
        }
    }

    /** A file announced by api/v1/images/presigned_upload_url; bytes stay null until it is PUT. */
    public static final class Upload {
        public final String key;
        public final String userId;
        public final String fileName;
        public byte[] bytes;
        public String contentType;

        Upload(String key, String userId, String fileName) {
            this.key = key;
            this.userId = userId;
            this.fileName = fileName;
        }
    }

    /** A push token registered through api/v1/mobile_devices. */
    public record MobileDevice(String pushToken, String type, String userId) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final List<Models.Country> countries;
    private final List<Models.Airport> airports;
    private final List<Models.Currency> currencies;
    private final List<Models.Category> categories;
    private final List<Models.Property> properties;
    private final List<Models.Charity> charities;
    private final List<Models.PayPalUser> payPalUsers;
    private final String defaultCurrency;
    private final int propertiesPageSize;

    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private Duration accessTokenTtl = Duration.ofHours(2);
    private final Map<String, ResetToken> resetTokens = new HashMap<>();
    private final Map<String, String> resetTokenByUserId = new HashMap<>();
    private Duration resetTokenTtl = Duration.ofHours(6);
    private final Map<String, Challenge> challengesByJwt = new LinkedHashMap<>();
    private Duration challengeTtl = Duration.ofMinutes(5);
    private final Map<String, Passkey> passkeys = new LinkedHashMap<>();
    private final Map<String, MobileDevice> mobileDevices = new LinkedHashMap<>();
    private final List<Models.PoolOrder> orderPool = new ArrayList<>();
    /** ISO3 -> boxes [min lat, min lon, max lat, max lon] that together cover the country (seed "country_bounds"). */
    private final Map<String, double[][]> countryBounds = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** PayPal access token -> the PayPal user's email (tokens from v1/oauth2/token). */
    private final Map<String, String> payPalTokens = new HashMap<>();
    /** Card token from v3/card -> the card's last four digits. */
    private final Map<String, String> cardTokens = new HashMap<>();
    private final List<Models.EsimRegion> esimRegions;
    private final List<Models.EsimDataPlan> esimDataPlans;
    /** Data plan orders by id (EsimEndpoints). */
    final Map<String, Models.DataPlanOrder> dataPlanOrders = new LinkedHashMap<>();

    private State(Seed seed) {
        countries = List.copyOf(seed.countries);
        airports = List.copyOf(seed.airports);
        currencies = List.copyOf(seed.currencies);
        categories = List.copyOf(seed.categories);
        properties = List.copyOf(seed.properties);
        charities = seed.charities == null ? List.of() : List.copyOf(seed.charities);
        payPalUsers = seed.payPalUsers == null ? List.of() : List.copyOf(seed.payPalUsers);
        esimRegions = seed.esimRegions == null ? List.of() : List.copyOf(seed.esimRegions);
        esimDataPlans = seed.esimDataPlans == null ? List.of() : List.copyOf(seed.esimDataPlans);
        defaultCurrency = seed.defaultCurrency;
        propertiesPageSize = seed.propertiesPageSize;
        check(currency(defaultCurrency) != null, "default_currency " + defaultCurrency);
        check(propertiesPageSize > 0, "properties_page_size");
        for (Models.Airport airport : airports) {
            Models.Country country = countryByCode(airport.countryAlpha2);
            check(country != null, "country of airport " + airport.iata);
            airport.countryName = country.name;
        }
        for (Models.Property property : properties) {
            check(category(property.categoryId) != null, "category of property " + property.id);
            check(property.address == null || country(property.address.countryId) != null, "country of property " + property.id);
            if (property.storeImages == null) property.storeImages = new ArrayList<>();
            if (property.offers == null) property.offers = new ArrayList<>();
            for (Models.Offer offer : property.offers) {
                offer.propertyId = property.id;
                offer.propertyName = property.name;
            }
        }
        for (SeedUser s : seed.users) {
            User user = insertUser(s.id, s.email, s.password, s.countryOfResidence);
            user.confirmed = s.confirmed;
            user.pendingConfirmation = s.pendingConfirmation;
            user.ssoProvider = s.ssoProvider;
            user.selfieUrl = s.selfieUrl;
            user.address = s.address;
            user.passport = s.passport;
            user.currencyCode = s.currency;
            check(currency(user.currencyCode) != null, "currency of user " + s.email);
            if (s.wallet != null) {
                user.walletBalance = s.wallet.balance;
                user.walletCurrency = s.wallet.currency;
                if (s.wallet.history != null) user.walletHistory = new ArrayList<>(s.wallet.history);
            }
            if (s.claimedOfferIds != null) user.claimedOfferIds = new ArrayList<>(s.claimedOfferIds);
            if (s.orders != null) user.orders = new ArrayList<>(s.orders);
            if (s.proofs != null) user.proofs = new ArrayList<>(s.proofs);
            if (s.esims != null) user.esims = new ArrayList<>(s.esims);
            if (s.userProofs != null) {
                user.userProofs.clear();
                user.userProofs.addAll(s.userProofs);
            }
        }
        if (seed.orderPool != null) orderPool.addAll(seed.orderPool);
        if (seed.countryBounds != null) {
            seed.countryBounds.forEach((iso3, boxes) -> {
                check(countryByCode(iso3) != null && boxes != null && boxes.length > 0, "country_bounds " + iso3);
                for (double[] box : boxes) check(box != null && box.length == 4, "country_bounds " + iso3);
                countryBounds.put(iso3.toUpperCase(Locale.ROOT), boxes);
            });
        }
    }

    /** A fresh state from the class path resource /backend/seed.json. */
    public static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("Resource /backend/seed.json is not on the class path");
            return load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static State load(InputStream seedJson) {
        Reader reader = new InputStreamReader(seedJson, StandardCharsets.UTF_8);
        return new State(Json.GSON.fromJson(reader, Seed.class));
    }

    // ---- static data ----

    public List<Models.Country> countries() {
        return countries;
    }

    public List<Models.Airport> airports() {
        return airports;
    }

    public List<Models.Currency> currencies() {
        return currencies;
    }

    public List<Models.Category> categories() {
        return categories;
    }

    public List<Models.Property> properties() {
        return properties;
    }

    public String defaultCurrency() {
        return defaultCurrency;
    }

    public int propertiesPageSize() {
        return propertiesPageSize;
    }

    public Models.Country country(Integer id) {
        for (Models.Country c : countries) if (c.id.equals(id)) return c;
        return null;
    }

    /** By ISO2 or ISO3 code, case-insensitive. */
    public Models.Country countryByCode(String code) {
        if (code == null) return null;
        for (Models.Country c : countries) {
            if (code.equalsIgnoreCase(c.iso) || code.equalsIgnoreCase(c.iso3)) return c;
        }
        return null;
    }

    public Models.Currency currency(String code) {
        for (Models.Currency c : currencies) if (c.code.equals(code)) return c;
        return null;
    }

    public Models.Category category(Integer id) {
        for (Models.Category c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    public Models.Property property(String id) {
        for (Models.Property p : properties) if (p.id.equals(id)) return p;
        return null;
    }

    public Models.Offer offer(String id) {
        for (Models.Property p : properties) {
            for (Models.Offer o : p.offers) if (o.id.equals(id)) return o;
        }
        return null;
    }

    /** Offers of every property whose expires_on is today or later. */
    public List<Models.Offer> currentOffers() {
        List<Models.Offer> current = new ArrayList<>();
        for (Models.Property p : properties) {
            for (Models.Offer o : p.offers) if (isCurrent(o)) current.add(o);
        }
        return current;
    }

    /** An offer without a valid yyyy-MM-dd expires_on counts as expired. */
    public static boolean isCurrent(Models.Offer offer) {
        try {
            return !java.time.LocalDate.parse(offer.expiresOn).isBefore(java.time.LocalDate.now());
        } catch (java.time.format.DateTimeParseException | NullPointerException e) {
            return false;
        }
    }

    /** Records the claim once and returns the user's claimed offers that are still current. */
    public synchronized List<Models.Offer> claimOffer(User user, Models.Offer offer) {
        if (!user.claimedOfferIds.contains(offer.id)) user.claimedOfferIds.add(offer.id);
        List<Models.Offer> claimed = new ArrayList<>();
        for (String offerId : user.claimedOfferIds) {
            Models.Offer o = offer(offerId);
            if (o != null && isCurrent(o)) claimed.add(o);
        }
        return claimed;
    }

    public List<Models.EsimRegion> esimRegions() {
        return esimRegions;
    }

    public List<Models.EsimDataPlan> esimDataPlans() {
        return esimDataPlans;
    }

    public List<Models.Charity> charities() {
        return charities;
    }

    public Models.Charity charity(String id) {
        for (Models.Charity c : charities) if (c.id.equals(id)) return c;
        return null;
    }

    /** The first currency whose available_payout_services name the service ("wechat", "paypal", "garrinia", "stripe"), or null. */
    public Models.Currency payoutCurrency(String service) {
        for (Models.Currency c : currencies) {
            if (c.availablePayoutServices != null && c.availablePayoutServices.contains(service)) return c;
        }
        return null;
    }

    /** Whether the currency is known and offers the payout service. */
    public boolean offersPayout(String currencyCode, String service) {
        Models.Currency c = currency(currencyCode);
        return c != null && c.availablePayoutServices != null && c.availablePayoutServices.contains(service);
    }

    // ---- users ----

    public static String normalizeEmail(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    public User addUser(String email, String password) {
        return addUser(email, password, null);
    }

    /**
     * Creates an unconfirmed user (pending confirmation) with the default currency and an empty
     * wallet. A null password makes an account that cannot use the password grant. Throws
     * IllegalArgumentException when the email is already taken.
     */
    public User addUser(String email, String password, String countryOfResidenceIso3) {
        return insertUser(UUID.randomUUID().toString(), email, password, countryOfResidenceIso3);
    }

    private synchronized User insertUser(String id, String email, String password, String countryOfResidenceIso3) {
        String normalized = normalizeEmail(email);
        if (normalized == null || normalized.isEmpty()) throw new IllegalArgumentException("Email is empty");
        if (usersByEmail.containsKey(normalized)) throw new IllegalArgumentException("Email has already been taken");
        User user = new User(id, normalized);
        user.setPassword(password);
        user.countryOfResidence = countryOfResidenceIso3;
        user.currencyCode = defaultCurrency;
        user.walletCurrency = defaultCurrency;
        user.userProofs.add(Models.Proof.userProof(user.id, "passport", 1));
        user.userProofs.add(Models.Proof.userProof(user.id, "home_address", 2));
        usersById.put(user.id, user);
        usersByEmail.put(normalized, user);
        return user;
    }

    public synchronized User userByEmail(String email) {
        return usersByEmail.get(normalizeEmail(email));
    }

    public synchronized User userById(String id) {
        return usersById.get(id);
    }

    public synchronized List<User> users() {
        return List.copyOf(usersById.values());
    }

    /** The user when email and password match, otherwise null. */
    public User authenticate(String email, String password) {
        User user = userByEmail(email);
        return user != null && user.checkPassword(password) ? user : null;
    }

    // ---- tokens ----

    public synchronized void setAccessTokenTtl(Duration ttl) {
        accessTokenTtl = ttl;
    }

    public synchronized Tokens issueTokens(User user) {
        Session session = new Session(user.id, newToken(), newToken(), Instant.now().plus(accessTokenTtl));
        byAccessToken.put(session.accessToken(), session);
        byRefreshToken.put(session.refreshToken(), session);
        return new Tokens(session.accessToken(), session.refreshToken());
    }

    /** The user the access token belongs to, or null when it is unknown, revoked or expired. */
    public synchronized User userForAccessToken(String accessToken) {
        Session session = byAccessToken.get(accessToken);
        if (session == null) return null;
        if (Instant.now().isAfter(session.accessExpiresAt())) {
            byAccessToken.remove(accessToken);
            return null;
        }
        return usersById.get(session.userId());
    }

    /**
     * Swaps a refresh token for a new pair. The old access and refresh tokens stop working.
     * Returns null when the refresh token is unknown or already used.
     */
    public synchronized Tokens refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefreshToken.remove(refreshToken);
        if (old == null) return null;
        byAccessToken.remove(old.accessToken());
        User user = usersById.get(old.userId());
        return user == null ? null : issueTokens(user);
    }

    /** Makes an access token invalid (as if it expired); its refresh token still works. */
    public synchronized void revokeAccessToken(String accessToken) {
        byAccessToken.remove(accessToken);
    }

    /** Signs the user out everywhere. */
    public synchronized void revokeTokensOf(User user) {
        byAccessToken.values().removeIf(s -> s.userId().equals(user.id));
        byRefreshToken.values().removeIf(s -> s.userId().equals(user.id));
    }

    // ---- password reset ----

    public synchronized void setResetTokenTtl(Duration ttl) {
        resetTokenTtl = ttl;
    }

    /** A new reset-password token for the user; any earlier one stops working. */
    public synchronized String createResetToken(User user) {
        String old = resetTokenByUserId.remove(user.id);
        if (old != null) resetTokens.remove(old);
        String token = newToken();
        resetTokens.put(token, new ResetToken(user.id, Instant.now().plus(resetTokenTtl)));
        resetTokenByUserId.put(user.id, token);
        return token;
    }

    private final Map<String, String> confirmationTokens = new HashMap<>();

    /** A new email-confirmation token for the user (the link the confirmation email holds). */
    public synchronized String createConfirmationToken(User user) {
        String token = newToken();
        confirmationTokens.values().remove(user.id);
        confirmationTokens.put(token, user.id);
        user.pendingConfirmation = true;
        return token;
    }

    /** The user's pending email-confirmation token (the last one sent), or null. */
    public synchronized String confirmationTokenFor(String email) {
        User user = userByEmail(email);
        if (user == null) return null;
        return confirmationTokens.entrySet().stream()
                .filter(entry -> entry.getValue().equals(user.id))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** Confirms the token's user and uses the token up; null for an unknown or used token. */
    public synchronized User confirmEmail(String token) {
        String userId = token == null ? null : confirmationTokens.remove(token);
        User user = userId == null ? null : usersById.get(userId);
        if (user != null) {
            user.confirmed = true;
            user.pendingConfirmation = false;
        }
        return user;
    }

    /** The reset token last sent to this email and not used yet, or null. */
    public synchronized String resetTokenFor(String email) {
        User user = userByEmail(email);
        return user == null ? null : resetTokenByUserId.get(user.id);
    }

    /** "valid", "invalid" (unknown or used) or "expired". */
    public synchronized String checkResetToken(String token) {
        ResetToken reset = token == null ? null : resetTokens.get(token);
        if (reset == null || !usersById.containsKey(reset.userId())) return "invalid";
        return Instant.now().isAfter(reset.expiresAt()) ? "expired" : "valid";
    }

    /** Sets the password and uses up the token; null when the token is not valid. */
    public synchronized User resetPassword(String token, String newPassword) {
        if (!"valid".equals(checkResetToken(token))) return null;
        ResetToken reset = resetTokens.remove(token);
        resetTokenByUserId.remove(reset.userId());
        User user = usersById.get(reset.userId());
        user.setPassword(newPassword);
        return user;
    }

    // ---- passkeys ----

    public synchronized void setChallengeTtl(Duration ttl) {
        challengeTtl = ttl;
    }

    public synchronized Challenge newSignInChallenge() {
        return addChallenge(new Challenge(newToken(), Challenge.SIGN_IN, newToken(), null, null,
                Instant.now().plus(challengeTtl)));
    }

    /** A sign-up challenge bound to the (normalized) email, with a fresh random user handle. */
    public synchronized Challenge newSignUpChallenge(String email) {
        return addChallenge(new Challenge(newToken(), Challenge.SIGN_UP, newToken(), normalizeEmail(email),
                newToken(), Instant.now().plus(challengeTtl)));
    }

    private Challenge addChallenge(Challenge challenge) {
        challengesByJwt.put(challenge.jwt, challenge);
        return challenge;
    }

    /**
     * Marks the challenge behind an X-JWT value as used and returns it; null when it is unknown,
     * already used, expired or issued for the other purpose.
     */
    public synchronized Challenge useChallenge(String jwt, String purpose) {
        Challenge challenge = jwt == null ? null : challengesByJwt.get(jwt);
        if (challenge == null || challenge.used || !challenge.purpose.equals(purpose)) return null;
        challenge.used = true;
        return Instant.now().isAfter(challenge.expiresAt) ? null : challenge;
    }

    /** Every challenge issued so far, oldest first. */
    public synchronized List<Challenge> challenges() {
        return List.copyOf(challengesByJwt.values());
    }

    /** Registers a passkey; false when the credential id is already taken. */
    public synchronized boolean registerPasskey(User user, String credentialId, String userHandle) {
        if (passkeys.containsKey(credentialId)) return false;
        passkeys.put(credentialId, new Passkey(credentialId, user.id, userHandle));
        return true;
    }

    public synchronized Passkey passkey(String credentialId) {
        return credentialId == null ? null : passkeys.get(credentialId);
    }

    public synchronized List<Passkey> passkeysOf(User user) {
        return passkeys.values().stream().filter(p -> p.userId().equals(user.id)).toList();
    }

    // ---- push tokens ----

    /** Stores the push token for the user; a token registered before (by anyone) moves to this user. */
    public synchronized void registerMobileDevice(User user, String type, String pushToken) {
        mobileDevices.remove(pushToken);
        mobileDevices.put(pushToken, new MobileDevice(pushToken, type, user.id));
    }

    /** Push tokens registered for the user with this email, oldest first (empty for unknown users). */
    public synchronized List<String> pushTokensFor(String email) {
        User user = userByEmail(email);
        if (user == null) return List.of();
        return mobileDevices.values().stream().filter(d -> d.userId().equals(user.id)).map(MobileDevice::pushToken).toList();
    }

    public synchronized List<MobileDevice> mobileDevices() {
        return List.copyOf(mobileDevices.values());
    }

    private static String newToken() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- orders and proofs ----

    /** One of the user's orders, or null. */
    public synchronized Models.Order order(User user, String orderId) {
        for (Models.Order o : user.orders) if (o.id.equals(orderId)) return o;
        return null;
    }

    /** The user's own proofs followed by the order and trip proofs: the "proofs" the order calls send. */
    public synchronized List<Models.Proof> proofsOf(User user) {
        List<Models.Proof> all = new ArrayList<>(user.userProofs);
        all.addAll(user.proofs);
        return all;
    }

    /** One of the user's proofs (own, order or trip), or null. */
    public synchronized Models.Proof proof(User user, String proofId) {
        for (Models.Proof p : proofsOf(user)) if (p.id.equals(proofId)) return p;
        return null;
    }

    /** The user's own proof with this name (passport, home_address, selfie), or null. */
    public synchronized Models.Proof userProof(User user, String name) {
        for (Models.Proof p : user.userProofs) if (p.name.equals(name)) return p;
        return null;
    }

    /** A pool order by id or (case-insensitive) short_code, claimed or not; null when there is none. */
    public synchronized Models.PoolOrder poolOrder(String idOrCode) {
        for (Models.PoolOrder p : orderPool) {
            if (p.order.id.equals(idOrCode) || p.order.shortCode.equalsIgnoreCase(idOrCode)) return p;
        }
        return null;
    }

    /**
     * Moves an unclaimed pool order and its proofs to the user; the user's own proofs the order
     * names are added to its proofs_needed_to_submit_ids. False when someone else claimed it first.
     */
    public synchronized boolean claim(User user, Models.PoolOrder pooled) {
        if (pooled.claimedBy != null) return pooled.claimedBy.equals(user.id);
        pooled.claimedBy = user.id;
        Models.Order order = pooled.order;
        for (String name : pooled.userProofNames) {
            Models.Proof own = userProof(user, name);
            if (own != null && !order.proofsNeededToSubmitIds.contains(own.id)) order.proofsNeededToSubmitIds.add(own.id);
        }
        user.proofs.addAll(pooled.proofs);
        user.orders.add(order);
        return true;
    }

    /** A new incomplete order of the user's at a property with a counter (no proofs asked yet). */
    public synchronized Models.Order newCounterOrder(User user, Models.Property property) {
        Models.Order order = new Models.Order();
        order.id = UUID.randomUUID().toString();
        order.shortCode = order.id.substring(0, 6).toUpperCase(Locale.ROOT);
        Instant now = Instant.now();
        order.createdAt = now.toString();
        order.expiresAt = now.plus(Duration.ofDays(90)).toString();
        order.status = new Models.OrderStatus("incomplete", "Add your proofs to get your refund.");
        order.name = property.name;
        order.userRequestedReview = false;
        order.preApproved = false;
        order.eligibleForRapidRefund = false;
        // Nothing bought yet: the counter adds the purchases to the order.
        order.totalAmount = "0.00";
        order.refundAmount = "0.00";
        order.property = new Models.OrderProperty();
        Models.Country country = property.address == null ? null : country(property.address.countryId);
        if (property.address != null) {
            order.property.city = property.address.city;
            order.property.addressFormatOneLine = property.address.address1 + ", " + property.address.postalCode + " " + property.address.city;
        }
        if (country != null) {
            order.property.country = country.name;
            order.property.countryIso3 = country.iso3;
        }
        user.orders.add(order);
        return order;
    }

    /**
     * Whether the point lies in one of the country's boxes (seed "country_bounds", rough: a few
     * boxes per country); null when the seed has none for the country.
     */
    public synchronized Boolean isInside(String countryIso3, double lat, double lon) {
        double[][] boxes = countryIso3 == null ? null : countryBounds.get(countryIso3.toUpperCase(Locale.ROOT));
        if (boxes == null) return null;
        for (double[] box : boxes) {
            if (lat >= box[0] && lat <= box[2] && lon >= box[1] && lon <= box[3]) return true;
        }
        return false;
    }

    // ---- uploads ----

    /** Announces an upload for the user; the key names the stored image. */
    public synchronized Upload newUpload(User user, String fileName) {
        String safeName = fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Upload upload = new Upload(UUID.randomUUID() + "-" + safeName, user.id, fileName);
        uploads.put(upload.key, upload);
        return upload;
    }

    public synchronized Upload upload(String key) {
        return key == null ? null : uploads.get(key);
    }

    /** Stores the bytes of an announced upload (a later PUT replaces them); false for an unknown key. */
    public synchronized boolean storeUpload(String key, byte[] bytes, String contentType) {
        Upload upload = upload(key);
        if (upload == null) return false;
        upload.bytes = bytes;
        upload.contentType = contentType;
        return true;
    }

    // ---- wallet ----

    /**
     * Takes the whole balance out of the wallet (withdrawal or donation): the balance becomes 0 and
     * a new entry ("-$25.00", now as "16 Dec 2026, 20:11" UTC, ready to read like the amount) goes
     * first in the history. Returns the entry; the caller checks that the balance is above 0 first.
     */
    public synchronized Models.WalletEntry debitWallet(User user, String title, String description,
                                                      Models.WalletPopup popup, List<Models.WalletDetail> details) {
        String code = user.walletCurrency != null ? user.walletCurrency : defaultCurrency;
        long id = 0;
        for (Models.WalletEntry e : user.walletHistory) if (e.id != null && e.id > id) id = e.id;
        Models.WalletEntry entry = new Models.WalletEntry();
        entry.id = id + 1;
        entry.title = title;
        entry.description = description;
        entry.transactionTime = java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", java.util.Locale.ENGLISH)
                .withZone(java.time.ZoneOffset.UTC).format(Instant.now());
        entry.amount = "-" + money(code, user.walletBalance);
        entry.popup = popup;
        entry.details = details;
        user.walletBalance = BigDecimal.ZERO;
        user.walletHistory.add(0, entry);
        return entry;
    }

    /** "$25.00", "€57.60", "¥5890": the currency's US symbol and its usual number of decimals. */
    public static String money(String currencyCode, BigDecimal amount) {
        java.util.Currency currency = java.util.Currency.getInstance(currencyCode);
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        return currency.getSymbol(Locale.US) + amount.setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- PayPal and card tokens ----

    /** A PayPal user of the stand-in by email (case-insensitive), or null. */
    public synchronized Models.PayPalUser payPalUser(String email) {
        for (Models.PayPalUser u : payPalUsers) if (u.email.equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    /** A new PayPal access token for the PayPal user. */
    public synchronized String issuePayPalToken(Models.PayPalUser payPalUser) {
        String token = "A21AA" + newToken();
        payPalTokens.put(token, payPalUser.email);
        return token;
    }

    /** The PayPal user an access token was issued for, or null. */
    public synchronized Models.PayPalUser payPalUserForToken(String token) {
        String email = token == null ? null : payPalTokens.get(token);
        return email == null ? null : payPalUser(email);
    }

    /** A token standing for a card number; only the last four digits are kept. */
    public synchronized String issueCardToken(String cardNumber) {
        String token = "ctok_" + newToken().substring(0, 24);
        cardTokens.put(token, cardNumber.substring(cardNumber.length() - 4));
        return token;
    }

    /** The last four digits of the card behind a token, or null for an unknown token. */
    public synchronized String cardTokenLast4(String token) {
        return token == null ? null : cardTokens.get(token);
    }

    /** A new id for a financial account (payout or charge account). */
    public static String newAccountId(String prefix) {
        return prefix + newToken().substring(0, 24).replace('-', 'x').replace('_', 'y');
    }

    // ---- payments ----

    /** A new setup intent for the user, replacing any earlier one. */
    public synchronized SetupIntent newSetupIntent(User user, String currency, boolean forCharging) {
        String id = "seti_" + newToken().substring(0, 24).replace('-', 'x').replace('_', 'y');
        user.setupIntent = new SetupIntent(id, id + "_secret_" + newToken().substring(0, 24), currency, forCharging);
        return user.setupIntent;
    }

    // ---- views ----

    /** The app's UserResponse for a stored user. */
    public synchronized Models.UserResponse userResponse(User user) {
        Models.UserResponse r = new Models.UserResponse();
        r.id = user.id;
        r.proofs = new ArrayList<>(user.userProofs);
        r.email = user.email;
        r.confirmed = user.confirmed;
        r.pendingConfirmation = user.pendingConfirmation;
        r.ssoProvider = user.ssoProvider;
        r.selfieUrl = user.selfieUrl;
        r.address = user.address;
        r.passport = user.passport;
        r.currency = currency(user.currencyCode);
        r.pieWallet = wallet(user);
        r.chargeableAccount = user.chargeableAccount;
        r.payableAccount = user.payableAccount;
        r.claimedOffers = new ArrayList<>();
        for (String offerId : user.claimedOfferIds) {
            Models.Offer offer = offer(offerId);
            if (offer != null) r.claimedOffers.add(offer);
        }
        return r;
    }

    /** The app's PieWalletResponse: "$25.00", 25.0, "USD", history. */
    public synchronized Models.PieWallet wallet(User user) {
        String code = user.walletCurrency != null ? user.walletCurrency : defaultCurrency;
        java.util.Currency currency = java.util.Currency.getInstance(code);
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        BigDecimal amount = user.walletBalance.setScale(digits, RoundingMode.HALF_UP);
        Models.PieWallet wallet = new Models.PieWallet();
        wallet.formattedBalance = currency.getSymbol(Locale.US) + amount.toPlainString();
        wallet.balanceFloat = amount.floatValue();
        wallet.currency = code;
        wallet.history = new ArrayList<>(user.walletHistory);
        return wallet;
    }

    private static void check(boolean ok, String what) {
        if (!ok) throw new IllegalStateException("seed.json: bad or missing " + what);
    }

    // ---- seed.json layout ----

    private static final class Seed {
        List<Models.Country> countries = List.of();
        List<Models.Airport> airports = List.of();
        List<Models.Currency> currencies = List.of();
        @SerializedName("default_currency") String defaultCurrency;
        List<Models.Category> categories = List.of();
        @SerializedName("properties_page_size") int propertiesPageSize;
        List<Models.Property> properties = List.of();
        /** The charities the wallet can be donated to (api/v1/charities). */
        List<Models.Charity> charities = List.of();
        /** The accounts the PayPal stand-in knows; sign-in codes are "paypal:" + email. */
        @SerializedName("paypal_users") List<Models.PayPalUser> payPalUsers = List.of();
        List<SeedUser> users = List.of();
        /** Orders nobody has claimed yet; claim them by id or short_code. */
        @SerializedName("order_pool") List<Models.PoolOrder> orderPool;
        @SerializedName("country_bounds") Map<String, double[][]> countryBounds;
        /** The eSIM regions and the data plans sold for each (api/v1/esims/regions, data_plans). */
        @SerializedName("esim_regions") List<Models.EsimRegion> esimRegions;
        @SerializedName("esim_data_plans") List<Models.EsimDataPlan> esimDataPlans;
    }

    private static final class SeedUser {
        String id;
        String email;
        String password;
        boolean confirmed;
        @SerializedName("pending_confirmation") boolean pendingConfirmation;
        @SerializedName("sso_provider") String ssoProvider;
        @SerializedName("selfie_url") String selfieUrl;
        @SerializedName("country_of_residence") String countryOfResidence;
        Models.UserAddress address;
        Models.Passport passport;
        String currency;
        SeedWallet wallet;
        @SerializedName("claimed_offer_ids") List<String> claimedOfferIds;
        /** The user's orders as the API sends them (OrderResponse). */
        List<Models.Order> orders;
        /** Order and trip proofs of those orders (ProofResponse). */
        List<Models.Proof> proofs;
        /** The user's own proofs (passport, home_address, selfie), replacing the ones made at sign-up. */
        @SerializedName("user_proofs") List<Models.Proof> userProofs;
        /** The user's eSIMs as the API sends them (ESimCardResponse). */
        List<Models.ESim> esims;
    }

    private static final class SeedWallet {
        BigDecimal balance = BigDecimal.ZERO;
        String currency;
        List<Models.WalletEntry> history;
    }
}
