/* Stand-in for the billing SDK's native library libmegjb.so, which CmgameApplication loads. It
 * holds nothing: the SDK's Java side is stood in for by com.cmgame.billing.SmsBilling. */
