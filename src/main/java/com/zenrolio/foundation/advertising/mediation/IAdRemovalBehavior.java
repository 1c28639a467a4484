/*
 * Contract for showing, hiding and timing an element, with a purchase-click event.
 */
package com.zenrolio.foundation.advertising.mediation;

import O6.b_2;

public interface IAdRemovalBehavior {
    b_2 getPurchaseClickedEvent();

    void hide();

    void show();

    void startCountDownTimer();
}
