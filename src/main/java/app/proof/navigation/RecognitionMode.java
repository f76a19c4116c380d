/*
 * Each field aliases one string resource id of io.brarorix.pie.R under the name the proof screens
 * use, so a field's value can go straight to getString. The class holds nothing else and keeps no
 * state.
 */
package app.proof.navigation;

/**
 * Resource ids (string) read by the proof screens under these names; each one is the id from the app's R.
 */
public final class RecognitionMode {
    /**
     * The private constructor stops the class from being instantiated; it exists only for its
     * static fields.
     */
    private RecognitionMode() {
    }

    /**
     * The four jpVisaStamp texts match by name the two sample images jpVisaStampFirstImage and
     * jpVisaStampSecondImage in ClassFilter.
     */
    public static final int jpVisaStampDescription = io.brarorix.pie.R.string.jp_visa_stamp_description;
    public static final int jpVisaStampFirstCaption = io.brarorix.pie.R.string.jp_visa_stamp_first_caption;
    public static final int jpVisaStampSecondCaption = io.brarorix.pie.R.string.jp_visa_stamp_second_caption;
    public static final int jpVisaStampTitle = io.brarorix.pie.R.string.jp_visa_stamp_title;
    public static final int purchasedItemsSubtitle = io.brarorix.pie.R.string.purchased_items_subtitle;
    public static final int LOST_RECEIPT_MESSAGE = io.brarorix.pie.R.string.lost_receipt_message;
    public static final int RECEIPT_PHOTO_TITLE = io.brarorix.pie.R.string.receipt_photo_title;
    public static final int CUSTOMS_STAMP_PHOTO_TITLE = io.brarorix.pie.R.string.customs_stamp_photo_title;
    public static final int JP_RECEIPT_HINT = io.brarorix.pie.R.string.jp_receipt_hint;
    /**
     * departureTitle through jpRegionLabel are the departure form's texts: the title, the save
     * button, the labels for car and transport photos, and three region choices.
     */
    public static final int departureTitle = io.brarorix.pie.R.string.departure_title;
    public static final int saveButtonLabel = io.brarorix.pie.R.string.departure_save;
    public static final int carLabel = io.brarorix.pie.R.string.departure_car_photos;
    public static final int transportLabel = io.brarorix.pie.R.string.departure_transport_photos;
    public static final int otherRegionLabel = io.brarorix.pie.R.string.departure_region_other;
    public static final int noRegionLabel = io.brarorix.pie.R.string.departure_region_no;
    public static final int jpRegionLabel = io.brarorix.pie.R.string.departure_region_jp;
    public static final int cameraHeader = io.brarorix.pie.R.string.receipt_camera_header;
    /**
     * TRAVEL_ID through dateOfBirth label the travel document step: its title, document type and
     * photos, a continue button and four document fields.
     */
    public static final int TRAVEL_ID = io.brarorix.pie.R.string.travel_id_title;
    public static final int documentType = io.brarorix.pie.R.string.document_type;
    public static final int documentPhotos = io.brarorix.pie.R.string.entitiy_travel_document_photo;
    public static final int continueButton = io.brarorix.pie.R.string.label_continue;
    public static final int documentNumber = io.brarorix.pie.R.string.document_number;
    public static final int fullName = io.brarorix.pie.R.string.full_name;
    public static final int nationality = io.brarorix.pie.R.string.nationality;
    public static final int dateOfBirth = io.brarorix.pie.R.string.birth_date;
}
