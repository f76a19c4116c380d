package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

import java.util.ArrayList;

import document.Country;
import document.DocumentType;
import document.Region;

/**
 * Class Anonymization Settings define the country, region and document type together with the fields to anonymize.
 */
@Keep
public class ClassAnonymizationSettings {

    private final Country country;
    private final Region region;
    private final DocumentType type;
    private final AnonymizationField[] fields;

    public ClassAnonymizationSettings(Country country, Region region, DocumentType type, AnonymizationField[] fields) {
        this.country = country;
        this.region = region;
        this.type = type;
        this.fields = fields;
    }

    // a method marked as keep because it is accessed from JNI layer
    @Keep
    public static ClassAnonymizationSettings createFromNative(int countryOrdinal, int regionOrdinal, int typeOrdinal, int[] fieldOrdinals) {
        // An ordinal of -1 means unspecified and maps to null. Any other value indexes values()
        // directly, so enum order must match the native numbering.
        Country country = countryOrdinal == -1 ? null : Country.values()[countryOrdinal];
        Region region = regionOrdinal == -1 ? null : Region.values()[regionOrdinal];
        DocumentType documentType = typeOrdinal == -1 ? null : DocumentType.values()[typeOrdinal];
        // fieldOrdinals must be non-null. An empty array yields an empty, non-null fields array.
        AnonymizationField[] anonymizationFields = new AnonymizationField[fieldOrdinals.length];
        for (int i = 0; i < fieldOrdinals.length; i++) {
            anonymizationFields[i] = AnonymizationField.values()[fieldOrdinals[i]];
        }
        return new ClassAnonymizationSettings(country, region, documentType, anonymizationFields);
    }

    /**
     * Country used to set ClassAnonymizationSettings, or null if Country not defined.
     * @return Country enum or null
     */
    public Country getCountry() {
        return country;
    }

    /**
     * AnonymizationFields used to set ClassAnonymizationSettings, or null if Fields not defined.
     * @return AnonymzationFields array
     */
    public AnonymizationField[] getFields() {
        return fields;
    }

    /**
     * Region used to set ClassAnonymizationSettings, or null if Region not defined.
     * @return Region enum or null,
     */
    public Region getRegion() {
        return region;
    }

    /**
     * DocumentType used to set Class Anonymization Settings, or null if DocumentType not defined.
     * @return DocumentType enum or null
     */
    public DocumentType getType() {
        return type;
    }

    /**
     * Method used to serialize Class Anonymization Settings to integer array.
     * @return serialized Anonymization Settings
     */
    public int[] serializeToArray() {
        // Layout is [own length including this four-entry header, country, region, type, field
        // ordinals...], with -1 for a null enum. For example, two fields give [6, c, r, t, f0,
        // f1]. fields must be non-null here.
        int[] retValue = new int[4 + fields.length];

        int serializedLen = 4 + fields.length;
        retValue[0] = serializedLen;
        retValue[1] = country == null ? -1 : country.ordinal();
        retValue[2] = region == null ? -1 : region.ordinal();
        retValue[3] = type == null ? -1 : type.ordinal();
        for(int i = 0; i < fields.length; i++) {
            retValue[4 + i] = fields[i].ordinal();
        }

        return retValue;
    }

    /**
     * Method used to serialize an array of Class Anonymization Settings to integer array.
     * @param settings Array of Class Anonymization Settings
     * @return serialized Anonymization Settings array
     */
    public static int[] serializeToArray(ClassAnonymizationSettings[] settings) {
        // Output is one total-length entry followed by each element's array concatenated,
        // including each element's own length header. For example, settings with 1 and 0 fields
        // contribute 5 and 4 entries, giving an array of length 10 whose first entry is 9.
        ArrayList<Integer> list = new ArrayList<Integer>();
        int totalLength = 0;
        for(ClassAnonymizationSettings cas : settings) {
            int[] cas_array = cas.serializeToArray();
            int cas_len = cas_array[0];
            for(int v : cas_array) {
                list.add(v);
            }
            totalLength += cas_len;
        }
        // The leading total-length entry is not counted in totalLength, hence the extra slot.
        int[] retArray = new int[1 + totalLength];
        retArray[0] = totalLength;
        for(int i = 0; i < list.size(); i++) {
            retArray[1 + i] = list.get(i);
        }
        return retArray;
    }
}
