/*
 * Injection target that the PaymentOptionsFragment base class casts its generated component to.
 */
package app.ui.fragment;

import com.dornenix.presentation_subscription.fragments.PaymentOptionsFragment;

public interface PaymentOptionsFragmentComponent  {
  void inject(PaymentOptionsFragment paymentOptionsFragment);

}
