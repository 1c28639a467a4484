/*
 * Maps an integer code to a wp bidding-signal state. Code 0 gives UNKNOWN, code 1 gives
 * COLLECTED_BIDDING_SIGNAL, and every other code falls back to UNKNOWN.
 */
package unnamed;

import ads_mobile_sdk.wp;

public final class BiddingSignalStateMapper implements EnumValueMapper {
    @Override
    public final Object mapValue(int i) {
        wp state = null;
        switch (i) {
            case 0:
                return wp.UNKNOWN;
            case 1:
                return wp.COLLECTED_BIDDING_SIGNAL;
        }
        return state == null ? wp.UNKNOWN : state;
    }
}
