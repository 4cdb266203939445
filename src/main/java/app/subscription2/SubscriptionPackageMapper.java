/*
 * Converts a payment details API response into a flat list of PaymentDetails domain objects.
 * mapResponse hands the response data to mapPaymentMethods, which maps the wallet, mobile billing
 * and in-app groups in that order and calls mapPackages for each method's package list. Missing
 * ids, names, images and package fields become 0 or empty strings rather than errors. A payment
 * method without a type throws and aborts the whole mapping. The class keeps no state, so calls
 * are independent.
 */
package app.subscription2;

import com.dornenix.data_subscription_remote.networking.model.paymentdetails.INAPP;
import com.dornenix.data_subscription_remote.networking.model.paymentdetails.MobileBilling;
import com.dornenix.data_subscription_remote.networking.model.paymentdetails.PaymentDetailsApiResponse;
import com.dornenix.data_subscription_remote.networking.model.paymentdetails.PaymentPackagesMappingCollection;
import com.dornenix.data_subscription_remote.networking.model.paymentdetails.RespData;
import com.dornenix.data_subscription_remote.networking.model.paymentdetails.WALLET;
import com.dornenix.domain_subscription.entity.PaymentDetails;
import com.dornenix.domain_subscription.entity.PaymentType;
import com.dornenix.domain_subscription.entity.SubscriptionPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPackageMapper {

    private final List<SubscriptionPackage> mapPackages(List<PaymentPackagesMappingCollection> re) {
        List<SubscriptionPackage> list = null;
        if (re != null) {
            // The capacity comes from the input list's size, one slot per package entry.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(re, 10));
            for (PaymentPackagesMappingCollection entity : re) {
                String cancelText;
                boolean isPlusT;
                Boolean taxAdded;
                int freeTime = 0;

                // Every field read goes through entity.getPackages(), which may be null. A null
                // packages object or field yields 0 or an empty string, so a partly filled entry
                // still gives a SubscriptionPackage.
                long packageId = (entity.getPackages() == null || entity.getPackages().getId() == null) ? 0 : entity.getPackages().getId();
                String name = entity.getPackages() == null || entity.getPackages().getName() == null ? "" : entity.getPackages().getName();
                String validityMessage = entity.getPackages() == null || entity.getPackages().getValidityMessage() == null ? "" : entity.getPackages().getValidityMessage();
                // The tax marker ("+t" or " incl. tax") is stripped from the shown description
                boolean isPlusT2 = entity.getPackages() != null && entity.getPackages().getDescription() != null && StringsKt.contains(entity.getPackages().getDescription(), "+t", false);
                // A case-sensitive +t anywhere takes precedence, and every occurrence of it is
                // removed. Only otherwise is the ignore-case suffix check made, and then every
                // occurrence of " incl. tax" is removed, ignoring case. Examples: "Rs 100+t" gives
                // "Rs 100", "Rs 100 INCL. TAX" gives "Rs 100", and "Rs 100" stays as it is.
                if (isPlusT2) {
                    cancelText = StringsKt.replace(entity.getPackages().getDescription(), "+t", "", false);
                } else if (!(entity.getPackages() == null || entity.getPackages().getDescription() == null || !StringsKt.endsWith(entity.getPackages().getDescription(), " incl. tax", true))) {
                    cancelText = StringsKt.replace(entity.getPackages().getDescription(), " incl. tax", "", true);
                } else {
                    cancelText = entity.getPackages() == null || entity.getPackages().getDescription() == null ? "" : entity.getPackages().getDescription();
                }
                String saveMessage = entity.getPackages() == null || entity.getPackages().getSaveMessage() == null ? "" : entity.getPackages().getSaveMessage();
                String message = entity.getPackages() == null || entity.getPackages().getMessage() == null ? "" : entity.getPackages().getMessage();

                // taxAdded has three states: TRUE when the description ends with incl. tax
                // ignoring case (no leading space needed, and checked before +t), FALSE when it
                // instead contains +t, and null when it has neither marker or is missing. So "Rs
                // 100+t incl. tax" loses only its +t in the text but still gets TRUE.
                if (entity.getPackages() != null && entity.getPackages().getDescription() != null && StringsKt.endsWith(entity.getPackages().getDescription(), "incl. tax", true)) {
                    taxAdded = Boolean.TRUE;
                } else {
                    if (!(entity.getPackages() == null || entity.getPackages().getDescription() == null) && StringsKt.contains(entity.getPackages().getDescription(), "+t", false)) {
                        isPlusT = true;
                    } else {
                        isPlusT = false;
                    }
                    if (isPlusT) {
                        taxAdded = Boolean.FALSE;
                    } else {
                        taxAdded = null;
                    }
                }

                String colorCode = entity.getPackages() == null || entity.getPackages().getColorCode() == null ? "" : entity.getPackages().getColorCode();
                // getDateFreeTime is unboxed only when present; otherwise freeTime keeps its
                // initial 0.
                if (!(entity.getPackages() == null || entity.getPackages().getDateFreeTime() == null)) {
                    freeTime = entity.getPackages().getDateFreeTime();
                }
                ((ArrayList) arrayList).add(new SubscriptionPackage(packageId, name, validityMessage, cancelText, saveMessage, message, false, taxAdded, colorCode, freeTime, 64, null));
            }
            // A null input list returns null, not an empty list, and the callers in
            // mapPaymentMethods turn that null into an empty list.
            list = (List) arrayList;
        }
        return list;
    }

    private final List<PaymentDetails> mapPaymentMethods(RespData re) {
        Collection mobileBilling;
        Collection inApp;
        Collection wallet;
        List<PaymentDetails> details = new ArrayList<>();
        // A null RespData gives an empty list, never null.
        if (re != null) {
            // The three groups below use the same mapping: id 0 and empty name and image when
            // these are missing, and packages taken from mapPackages.
            List wallet2 = re.getWALLET();
            if (wallet2 != null) {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(wallet2, 10));
                Iterator it = wallet2.iterator();
                while (it.hasNext()) {
                    WALLET next = (WALLET) it.next();
                    long id = next.getId() == null ? 0 : next.getId().longValue();
                    String name = next.getName() == null ? "" : next.getName();
                    String image = next.getImage() == null ? "" : next.getImage();

                    PaymentType paymentType = next.getType();

                    // checkNotNull throws when a wallet has no type, so one untyped entry fails
                    // the whole call instead of being skipped; the same holds for the other two
                    // groups.
                    Intrinsics.checkNotNull(paymentType);
                    PaymentType paymentType1 = paymentType;
                    List<SubscriptionPackage> packages = mapPackages(next.getPaymentPackagesMappingCollection());
                    if (packages == null) {
                        packages = CollectionsKt.emptyList();
                    }
                    // Each PaymentDetails keeps its method's package list, which is empty when the
                    // response had none.
                    arrayList.add(new PaymentDetails(id, name, image, paymentType1, packages, false, 32, null));
                }
                wallet = arrayList;
            } else {
                wallet = null;
            }
            List mobile_Billing = re.getMobile_Billing();
            if (mobile_Billing != null) {
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(mobile_Billing, 10));
                Iterator it2 = mobile_Billing.iterator();
                while (it2.hasNext()) {
                    MobileBilling next2 = (MobileBilling) it2.next();
                    long id = next2.getId() == null ? 0 : next2.getId().longValue();
                    String name = next2.getName() == null ? "" : next2.getName();
                    String image = next2.getImage() == null ? "" : next2.getImage();

                    PaymentType paymentType2 = next2.getType();

                    Intrinsics.checkNotNull(paymentType2);
                    PaymentType paymentType3 = paymentType2;
                    List<SubscriptionPackage> packages = mapPackages(next2.getPaymentPackagesMappingCollection());
                    if (packages == null) {
                        packages = CollectionsKt.emptyList();
                    }
                    arrayList2.add(new PaymentDetails(id, name, image, paymentType3, packages, false, 32, null));
                }
                mobileBilling = arrayList2;
            } else {
                mobileBilling = null;
            }
            List in_app = re.getIN_APP();
            if (in_app != null) {
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(in_app, 10));
                Iterator it3 = in_app.iterator();
                while (it3.hasNext()) {
                    INAPP next3 = (INAPP) it3.next();
                    long id = next3.getId() == null ? 0 : next3.getId().longValue();
                    String name = next3.getName() == null ? "" : next3.getName();
                    String image = next3.getImage() == null ? "" : next3.getImage();

                    PaymentType paymentType4 = next3.getType();

                    Intrinsics.checkNotNull(paymentType4);
                    PaymentType paymentType5 = paymentType4;
                    List<SubscriptionPackage> packages = mapPackages(next3.getPaymentPackagesMappingCollection());
                    if (packages == null) {
                        packages = CollectionsKt.emptyList();
                    }
                    arrayList3.add(new PaymentDetails(id, name, image, paymentType5, packages, false, 32, null));
                }
                inApp = arrayList3;
            } else {
                inApp = null;
            }
            // Groups are appended wallet first, then mobile billing, then in-app, each in response
            // order. For example, two wallets, no mobile billing and one in-app method give three
            // entries in that order.
            if (wallet != null) {
                details.addAll(wallet);
            }
            if (mobileBilling != null) {
                details.addAll(mobileBilling);
            }
            if (inApp != null) {
                details.addAll(inApp);
            }
        }
        return details;
    }

    public List<PaymentDetails> mapResponse(PaymentDetailsApiResponse paymentDetailsApiResponse) {
        // Throws at once on a null response, while a response with null data yields an empty list.
        Intrinsics.checkNotNullParameter(paymentDetailsApiResponse, "domainModel");
        return mapPaymentMethods(paymentDetailsApiResponse.getRespData());
    }
}
