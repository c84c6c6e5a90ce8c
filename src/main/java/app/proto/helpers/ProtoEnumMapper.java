/*
 * Maps wire numbers to gateway protocol enum constants, with the int kind fixed at construction
 * choosing which enum is used. One class serves two protobuf roles: a lookup from number to enum
 * constant, and a converter applied to list elements. findValueByNumber returns whatever forNumber
 * gives, so unknown numbers come back as null. convert instead substitutes the enum's UNRECOGNIZED
 * constant. The two methods recognize different sets of kind codes, so a code meant for one falls
 * to the other's default branch.
 */
package app.proto.helpers;

import com.google.protobuf.Internal;

import gatewayprotocol.v1.AdRequestOuterClass;
import gatewayprotocol.v1.ClientInfoOuterClass;
import gatewayprotocol.v1.DeveloperConsentOuterClass;
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;
import gatewayprotocol.v1.DynamicDeviceInfoOuterClass;
import gatewayprotocol.v1.InitializationResponseOuterClass;
import gatewayprotocol.v1.NativeConfigurationOuterClass;
import gatewayprotocol.v1.OperativeEventRequestOuterClass;
import gatewayprotocol.v1.TransactionEventRequestOuterClass;

/**
 * Protobuf enum mapper
 * <p>
 * Maps numbers to gateway protocol enum values; {@code kind} selects the enum.
 */
public final class ProtoEnumMapper implements Internal.EnumLiteMap, Internal.ListAdapter.Converter {

    /**
     * Set once, so an instance always maps to the same enum; convert recognizes 8, 12 and 13,
     * while findValueByNumber recognizes 0–7, 9–11 and 15–18.
     */
    public final int kind;

    public ProtoEnumMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is cast to Integer, so a non-Integer value throws ClassCastException and a null
     * value throws NullPointerException on unboxing.
     */
    @Override
    public Object convert(Object number) {
        switch (kind) {
            case 8:
                DiagnosticEventRequestOuterClass.DiagnosticTagType diagnosticTagType = DiagnosticEventRequestOuterClass.DiagnosticTagType.forNumber((Integer) number);
                return diagnosticTagType == null ? DiagnosticEventRequestOuterClass.DiagnosticTagType.UNRECOGNIZED : diagnosticTagType;

            // For example, with kind 12 a number that AdFormat does not define returns
            // AdFormat.UNRECOGNIZED rather than null.
            case 12:
                InitializationResponseOuterClass.AdFormat adFormat = InitializationResponseOuterClass.AdFormat.forNumber((Integer) number);
                return adFormat == null ? InitializationResponseOuterClass.AdFormat.UNRECOGNIZED : adFormat;

            case 13:
                DiagnosticEventRequestOuterClass.DiagnosticEventType diagnosticEventType = DiagnosticEventRequestOuterClass.DiagnosticEventType.forNumber((Integer) number);
                return diagnosticEventType == null ? DiagnosticEventRequestOuterClass.DiagnosticEventType.UNRECOGNIZED : diagnosticEventType;

            // Any kind other than 8, 12 or 13 (such as 0) is treated like 13, using
            // DiagnosticEventType.
            default:
                DiagnosticEventRequestOuterClass.DiagnosticEventType defaultEventType = DiagnosticEventRequestOuterClass.DiagnosticEventType.forNumber((Integer) number);
                return defaultEventType == null ? DiagnosticEventRequestOuterClass.DiagnosticEventType.UNRECOGNIZED : defaultEventType;
        }
    }

    /**
     * The same enum sits under a different code here than in convert: AdFormat is 11 here but 12
     * there, and DiagnosticTagType is 9 here but 8 there.
     */
    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        switch (kind) {
            case 0:
                return AdRequestOuterClass.AdRequestType.forNumber(number);
            case 1:
                return ClientInfoOuterClass.MediationProvider.forNumber(number);
            case 2:
                return ClientInfoOuterClass.Platform.forNumber(number);
            case 3:
                return DeveloperConsentOuterClass.DeveloperConsentChoice.forNumber(number);
            case 4:
                return DeveloperConsentOuterClass.DeveloperConsentType.forNumber(number);
            case 5:
                return DiagnosticEventRequestOuterClass.DiagnosticAdType.forNumber(number);
            case 6:
                return DiagnosticEventRequestOuterClass.DiagnosticEventType.forNumber(number);
            case 7:
                return DiagnosticEventRequestOuterClass.DiagnosticEventsSeverity.forNumber(number);
            case 9:
                return DiagnosticEventRequestOuterClass.DiagnosticTagType.forNumber(number);
            case 10:
                return DynamicDeviceInfoOuterClass.ConnectionType.forNumber(number);
            case 11:
                return InitializationResponseOuterClass.AdFormat.forNumber(number);
            case 15:
                return NativeConfigurationOuterClass.ShowCompletionState.forNumber(number);
            case 16:
                return OperativeEventRequestOuterClass.OperativeEventErrorType.forNumber(number);
            case 17:
                return OperativeEventRequestOuterClass.OperativeEventType.forNumber(number);
            case 18:
                return TransactionEventRequestOuterClass.StoreType.forNumber(number);
            // Every unlisted kind maps to TransactionState, including 8, 12, 13, 14 and negative
            // values.
            default:
                return TransactionEventRequestOuterClass.TransactionState.forNumber(number);
        }
    }
}
