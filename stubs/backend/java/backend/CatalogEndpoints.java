// Part of the stand-in backend for local runs and tests (stubs/backend): countries, airports, currencies, categories, properties.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/** Read-only data from the seed. Only "countries" is public in the app; the rest accept an optional token. */
final class CatalogEndpoints {
    private CatalogEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.listCountries: bare List<CountryResponse>, sent without a token.
        router.get("countries", Auth.NONE, req -> Reply.ok(state.countries()));

        // ApiService.listAirports: {"airports": [AirportResponse]}
        router.get("api/airports", Auth.OPTIONAL, req -> Reply.ok(Json.obj("airports", state.airports())));

        // ApiService.listCurrencies: CurrenciesResponse. The guess is the signed-in user's currency.
        router.get("api/currencies?v=2", Auth.OPTIONAL, req -> {
            String probable = req.user != null && req.user.currencyCode != null
                    ? req.user.currencyCode : state.defaultCurrency();
            return Reply.ok(Json.obj("currencies", state.currencies(), "probable_user_currency", probable));
        });

        // ApiService.listCategories: CategoriesResponse
        router.get("api/v1/categories", Auth.OPTIONAL, req -> Reply.ok(Json.obj("categories", state.categories())));

        // ApiService.listProperties: PropertiesResponse, 1-based current_page, "pages" = total pages.
        router.get("api/v1/properties", Auth.OPTIONAL, req -> {
            int page = parsePage(req.query("current_page"));
            List<Models.Property> all = state.properties();
            int size = state.propertiesPageSize();
            int pages = (all.size() + size - 1) / size;
            List<Models.Property> slice = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                slice.add(withCurrentOffers(all.get(i)));
            }
            return Reply.ok(Json.obj("properties", slice, "pages", pages));
        });

        // ApiService.getProperty: PropertyWrapperResponse
        router.get("api/v1/properties/{propertyId}", Auth.OPTIONAL, req -> {
            Models.Property property = state.property(req.pathParam("propertyId"));
            if (property == null) throw ApiException.of(404, "Property not found.");
            return Reply.ok(Json.obj("property", withCurrentOffers(property)));
        });
    }

    /** Missing means page 1; anything else must be a whole number of at least 1. */
    private static int parsePage(String raw) {
        if (raw == null) return 1;
        try {
            int page = Integer.parseInt(raw.trim());
            if (page >= 1) return page;
        } catch (NumberFormatException e) {
            // handled below
        }
        throw ApiException.of(400, "current_page must be a whole number of at least 1.");
    }

    /** Offers whose expires_on is before today are left out. */
    private static Models.Property withCurrentOffers(Models.Property property) {
        LocalDate today = LocalDate.now();
        List<Models.Offer> current = new ArrayList<>();
        for (Models.Offer offer : property.offers) {
            try {
                if (!LocalDate.parse(offer.expiresOn).isBefore(today)) current.add(offer);
            } catch (DateTimeParseException | NullPointerException e) {
                // an offer without a valid date is not shown
            }
        }
        return property.withOffers(current);
    }
}
