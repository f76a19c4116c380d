package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import app.licensing.NativeLibrary;
import classifier.ClassifierCallbackSetter;
import classifier.ClassifierListener;
import result.ResultHolder;

/**
 * Recognizes a single side of a document supported by BlinkID.
 */
public final class BlinkIdSingleSideRecognizer extends Recognizer<BlinkIdSingleSideRecognizer.Result> implements ClassifierCallbackSetter, BlinkIdCallbacks {
    static {
        // Loads the native library when the class initializes, before any of the native methods
        // below can be called.
        NativeLibrary.initialize();
    }

    /**
     * Instance of the nested result class.
     */
    public static final class Result extends com.microblink.blinkid.entities.recognizers.Recognizer.Result implements ResultHolder {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the mode in which this {@link BlinkIdSingleSideRecognizer} was able to recognize.
         *
         * @return the mode in which this document was recognized.
         */
        public RecognitionMode getRecognitionMode() {
            // The native int is used directly as an index into RecognitionMode.values(), so the
            // enum's declaration order must match the native numbering. An out-of-range value
            // throws ArrayIndexOutOfBoundsException.
            return RecognitionMode.values()[recognitionModeNativeGet(getNativeHandle())];
        }

        // nativeGet: RecognitionMode
        private static native int recognitionModeNativeGet(long nativeContext);

        /**
         * Returns a StringResult object containing information about the document's first name.
         *
         * @return Document's first name represented by StringResult object.
         */
        public StringResult getFirstName() {
            return firstNameNativeGet(getNativeHandle());
        }

        // nativeGet: StringResult, First Name
        private static native StringResult firstNameNativeGet(long nativeContext);

        /**
         * Returns a StringResult object containing information about the document's last name.
         *
         * @return Document's last name represented by StringResult object.
         */
        public StringResult getLastName() {
            return lastNameNativeGet(getNativeHandle());
        }

        // nativeGet: StringResult, Last Name
        private static native StringResult lastNameNativeGet(long nativeContext);

        /**
         * Returns a StringResult object containing information about the document's sex.
         *
         * @return Document's sex represented by StringResult object.
         */
        public StringResult getSex() {
            return sexNativeGet(getNativeHandle());
        }

        // nativeGet: StringResult, Sex
        private static native StringResult sexNativeGet(long nativeContext);

        /**
         * Returns a StringResult object containing information about the issuing authority of the document.
         *
         * @return Issuing authority of the document represented by StringResult object.
         */
        public StringResult getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeHandle());
        }

        // nativeGet: StringResult, Issuing Authority
        private static native StringResult issuingAuthorityNativeGet(long nativeContext);

        /**
         * Returns a DateResult object containing information about the document's date of birth.
         *
         * @return Document's date of birth represented by DateResult object.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeHandle());
        }

        // nativeGet: DateResult, Date Of Birth
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * Returns a DateResult object containing information about the document's date of expiry.
         *
         * @return Document's date of expiry represented by DateResult object.
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeHandle());
        }

        // nativeGet: DateResult, Date Of Expiry
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Returns a StringResult object containing information about the document's nationality.
         *
         * @return Document's nationality represented by StringResult object.
         */
        public StringResult getNationality() {
            return nationalityNativeGet(getNativeHandle());
        }

        // nativeGet: StringResult, Nationality
        private static native StringResult nationalityNativeGet(long nativeContext);

        /**
         * Returns a StringResult object containing information about the document's number.
         *
         * @return Document's number represented by StringResult object.
         */
        public StringResult getDocumentNumber() {
            return documentNumberNativeGet(getNativeHandle());
        }

        // nativeGet: StringResult, Document Number
        private static native StringResult documentNumberNativeGet(long nativeContext);

        /**
         * Returns a MrzResult object containing information about the document's mrz code.
         *
         * @return Document's MRZ represented by MrzResult object.
         */
        public MrzResult getMrzResult() {
            // A zero handle throws here instead of returning null, unlike the camera frame
            // getters. The MrzResult is given this result as its owner.
            long nativeContext = mrzResultNativeGet(getNativeHandle());
            if (nativeContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            return new MrzResult(nativeContext, this);
        }

        // nativeGet: MrzResult, MRZ Result
        private static native long mrzResultNativeGet(long nativeContext);
        
        /**
         * A zero handle from native means no frame is available, and the method returns null.
         * Otherwise the image is built with this result as its owner.
         */
        public Image getCameraFrame() {
            long nativeContext = cameraFrameNativeGet(getNativeHandle());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        //native get: camera frame
        private static native long cameraFrameNativeGet(long nativeContext);

        /**
         * Returns the encoded image of document
         *
         * @return encoded image of document
         */
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeHandle());
        }

        //native get: encoded full document image of document
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Same contract as getCameraFrame: a zero handle gives null rather than an exception.
         */
        public Image getBarcodeCameraFrame() {
            long nativeContext = barcodeCameraFrameNativeGet(getNativeHandle());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }
        
        //native get: Frame of first scan which contains barcode
        private static native long barcodeCameraFrameNativeGet(long nativeContext);

        /**
         * A zero handle throws, so callers never receive a null ClassInfo from this getter.
         */
        public ClassInfo getClassInfo() {
            long nativeContext = classInfoNativeGet(getNativeHandle());
            if (nativeContext == 0) {
                throw new RuntimeException("Invalid native context for classInfo");
            }
            return new ClassInfo(nativeContext, this);
        }

        private static native long classInfoNativeGet(long nativeContext);

        /**
         * Returns the additional info about the processing of full document image.
         * @return additional info about the processing of full document image.
         */
        public AdditionalProcessingInfo getAdditionalProcessingInfo() {
            return additionalProcessingInfoNativeGet(getNativeHandle());
        }

        private static native AdditionalProcessingInfo additionalProcessingInfoNativeGet(long nativeContext);

        @Override
        public ProcessingStatus getResult() {
            // Same ordinal mapping as getRecognitionMode: ProcessingStatus declaration order must
            // match the native values.
            return ProcessingStatus.values()[processingStatusNativeGet(getNativeHandle())];
        }

        // nativeGet: ProcessingStatus
        private static native int processingStatusNativeGet(long nativeContext);

        @Override
        public String toString() {
            return "Blink Id Single Side Recognizer";
        }

        // *********************** code for internal usage *********************
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            // A fresh native result is constructed first, and then filled from the parcel, so the
            // handle already exists when readFromParcel runs.
            public Result createFromParcel(Parcel source) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native long nativeConstruct();

        @Override
        protected final void destructNative(long nativeContext) {
            nativeDestruct(nativeContext);
        }
        private static native void nativeDestruct(long nativeContext);

        @Override
        protected final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeHandle(), bytes);
        }
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeHandle());
        }
        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        public Result clone() {
            // The clone wraps its own native copy, so disposing either result leaves the other
            // usable.
            return new Result(nativeCopy(getNativeHandle()));
        }

        // return constructed copy of parameter
        private static native long nativeCopy(long nativeContext);
    }

    /**
     * Constructor for recognizer.
     */
    public BlinkIdSingleSideRecognizer() {
        this(nativeConstruct());
    }

    private BlinkIdSingleSideRecognizer(long nativeContext) {
        // The result wraps the result context taken from this recognizer's native context. It is
        // not a separate native object, so the recognizer and its result share native state.
        super(nativeContext, new BlinkIdSingleSideRecognizer.Result(
                Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private BlinkIdSingleSideRecognizer(Parcel source, long nativeContext) {
        // Passing the parcel to the super constructor lets the base class restore state once the
        // native context and result exist.
        super(nativeContext, new BlinkIdSingleSideRecognizer.Result(
                Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static final Creator<BlinkIdSingleSideRecognizer> CREATOR = new Creator<BlinkIdSingleSideRecognizer>() {
        public BlinkIdSingleSideRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is constructed for every unparcelled instance, and the
            // parcel data is then applied on top of it.
            return new BlinkIdSingleSideRecognizer(source, nativeConstruct());
        }

        public BlinkIdSingleSideRecognizer[] newArray(int size) {
            return new BlinkIdSingleSideRecognizer[size];
        }
    };

    /**
     * Gets the current recognition mode filter.
     *
     * @return recognition mode filter which is currently used by the recognizer.
     */
    public RecognitionModeFilter getRecognitionModeFilter() {
        boolean[] filterParameters = recognitionModeFilterNativeGet(getNativeHandle());
        // Native must return exactly six flags, in constructor-argument order. Any other length
        // silently falls back to the default RecognitionModeFilter.
        if(filterParameters.length == 6) {
            return new RecognitionModeFilter(
                    filterParameters[0],
                    filterParameters[1],
                    filterParameters[2],
                    filterParameters[3],
                    filterParameters[4],
                    filterParameters[5]
            );
        } else {
            return new RecognitionModeFilter();
        }
    }

    // nativeGet: getRecognitionModeFilter
    private static native boolean[] recognitionModeFilterNativeGet(long nativeContext);

    public void setReturnFullDocumentImage(boolean returnFullDocImage) {
        returnFullDocumentImageNativeSet(getNativeHandle(), returnFullDocImage);
    }

    public void setAnonymizationMode(AnonymizationMode anonymizationMode) {
        // Only the ordinal crosses to native, so reordering AnonymizationMode changes which mode
        // native applies.
        anonymizationModeNativeSet(getNativeHandle(), anonymizationMode.ordinal());
    }

    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeHandle(), encodeFullDocumentImage);
    }

    // nativeSet: setReturnFullDocumentImage
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    // nativeSet: setAnonymizationMode
    private static native void anonymizationModeNativeSet(long nativeContext, int anonymizationModeIndex);

    // nativeSet: setEncodeFullDocumentImage
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public void setClassifierListener(ClassifierListener classifierListener) {
        // Only the first call creates a wrapper and registers it with native. Later calls swap the
        // listener inside that same wrapper, so native keeps its original reference. If the first
        // call passes null, a wrapper is still registered, and its callback does nothing.
        NativeClassifierCallback clsf = this.classifierCallback;
        if (clsf == null) {
            clsf = new NativeClassifierCallback(classifierListener);
            this.classifierCallback = clsf;
            classifierCallbackNativeSet(getNativeHandle(), clsf);
        } else {
            clsf.listener = classifierListener;
        }
    }

    @Override
    public void setBarcodeScanningStartedListener(BarcodeScanningListener barcodeScanningListener) {
        // Same register-once, swap-afterwards pattern as setClassifierListener.
        NativeBarcodeScanningStartedCallbackCallback clsf = this.barcodeScanningStartedCallback;
        if (clsf == null) {
            clsf = new NativeBarcodeScanningStartedCallbackCallback(barcodeScanningListener);
            this.barcodeScanningStartedCallback = clsf;
            barcodeScanningStartedCallbackNativeSet(getNativeHandle(), clsf);
        } else {
            clsf.listener = barcodeScanningListener;
        }
    }

    /**
     * Sets whether the recognizer saves camera frames.
     * @param saveCameraFrames whether camera frames are saved
     */
    public void saveCameraFrames(boolean saveCameraFrames) {
        saveCameraFramesNativeSet(getNativeHandle(), saveCameraFrames);
    }
    // nativeSet: saveCameraFrames
    private static native void saveCameraFramesNativeSet(long nativeContext, boolean saveCameraFrames);


    @Override
    protected final void readFromParcel(Parcel source) {
        // Read order must mirror writeToParcel exactly: dewarped listener, classifier listener,
        // barcode listener, class filter, then the base-class data.
        DewarpedImageListener dewarpedImageListener = source.readParcelable(DewarpedImageListener.class.getClassLoader());
        if (dewarpedImageListener != null) {
            dewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageListener);
        } else {
            dewarpedImageCallback = null;
        }

        // call native struct only to set callbacks to native part
        dewarpedImageCallbackNativeSet(getNativeHandle(), dewarpedImageCallback);

        ClassifierListener classifierListener = source.readParcelable(ClassifierListener.class.getClassLoader());
        if (classifierListener != null) {
            classifierCallback = new NativeClassifierCallback(classifierListener);
        } else {
            classifierCallback = null;
        }

        // As with the dewarped callback, a null wrapper here clears the native classifier
        // callback.
        classifierCallbackNativeSet(getNativeHandle(), classifierCallback);

        BarcodeScanningListener barcodeScanningListener = source.readParcelable(BarcodeScanningListener.class.getClassLoader());
        if (barcodeScanningListener != null) {
            barcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(barcodeScanningListener);
        } else {
            barcodeScanningStartedCallback = null;
        }

        // A null wrapper clears the native barcode-scanning callback.
        barcodeScanningStartedCallbackNativeSet(getNativeHandle(), barcodeScanningStartedCallback);

        ClassFilter classFilter = source.readParcelable(ClassFilter.class.getClassLoader());
        if (classFilter != null) {
            this.classFilter = new NativeClassFilter(classFilter);
        } else {
            this.classFilter = null;
        }

        // A null filter is passed to native as well, so no stale filter survives unparcelling.
        classFilterNativeSet(getNativeHandle(), this.classFilter);

        // always call recognizer native struct last
        super.readFromParcel(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null placeholder is written when a callback is absent, so every slot is always present
        // and readFromParcel stays aligned.
        if (dewarpedImageCallback != null) {
            dest.writeParcelable(dewarpedImageCallback.listener, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        if (classifierCallback != null) {
            dest.writeParcelable(classifierCallback.listener, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        if (barcodeScanningStartedCallback != null) {
            dest.writeParcelable(barcodeScanningStartedCallback.listener, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        if(classFilter != null) {
            // The user's ClassFilter is parcelled, not the NativeClassFilter wrapper;
            // readFromParcel re-wraps it.
            dest.writeParcelable(classFilter.filter, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        // always call native struct last
        super.writeToParcel(dest, flags);
    }

    private static native long nativeConstruct();

    @Override
    protected final void destructNative(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);

    @Override
    protected final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeHandle(), bytes);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    @Override
    protected final byte[] serialize() {
        return nativeSerialize(getNativeHandle());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    public void consumeResult(Entity r) {
        // Consuming one's own result is a no-op. Any other entity must be a
        // BlinkIdSingleSideRecognizer, otherwise this throws IllegalArgumentException.
        if (this != r) {
            if (r instanceof BlinkIdSingleSideRecognizer) {
                BlinkIdSingleSideRecognizer.nativeConsumeResult(getNativeHandle(), r.getResultContext().getNativeHandle());
            } else {
                throw new IllegalArgumentException("Parameter type has to be BlinkIdSingleSideRecognizer");
            }
        }
    }

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    @Override
    public BlinkIdSingleSideRecognizer clone() {
        // Only native state is copied. The clone's Java-side callback wrappers and class filter
        // fields start out null.
        return new BlinkIdSingleSideRecognizer(nativeCopy(getNativeHandle()));
    }

    // return constructed copy of parameter
    private static native long nativeCopy(long nativeContext);

    /**
     * Native wrapper around the dewarped image listener.
     */
    private NativeDewarpedImageCallback dewarpedImageCallback;

    /**
     * Native function for setting DewarpedImageCallback. It is
     * called in readFromParcel.
     *
     * @param nativeContext native context
     * @param nativeCallback native callback which will invoke dewarpedImageCallback listener
     */
    private static native void dewarpedImageCallbackNativeSet(long nativeContext,
                                                              NativeDewarpedImageCallback nativeCallback);

    /**
     * Native wrapper around the classifier listener.
     */
    private NativeClassifierCallback classifierCallback;

    /**
     * Native function for setting ClassifierCallback. It is
     * called in setClassifierListener or in readFromParcel.
     *
     * @param nativeContext native context
     * @param nativeCallback native callback which will invoke classifierCallback listener
     */
    private static native void classifierCallbackNativeSet(long nativeContext,
                                                             NativeClassifierCallback nativeCallback);

    /**
     * Native wrapper around the BarcodeScanningStarted listener.
     */
    private NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallback;

    /**
     * Native function for setting BarcodeScanningStartedCallback. It is
     * called in setBarcodeScanningStartedListener or in readFromParcel.
     *
     * @param nativeContext native context
     * @param nativeCallback native callback which will invoke barcodeScanningStartedCallback listener
     */
    private static native void barcodeScanningStartedCallbackNativeSet(long nativeContext,
                                                             NativeBarcodeScanningStartedCallbackCallback nativeCallback);


    /**
     * Native wrapper around the {@link ClassFilter}.
     */
    private NativeClassFilter classFilter;

    /**
     * Native function for setting class filter.
     *
     * @param nativeContext native context
     * @param nativeClassFilter class filter
     */
    private static native void classFilterNativeSet(long nativeContext, NativeClassFilter nativeClassFilter);
}
