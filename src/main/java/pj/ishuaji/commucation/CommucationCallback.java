/*
 * Events reported to the status screen: success, failure, and charging stopped.
 */
package pj.ishuaji.commucation;

interface CommucationCallback {

    void onSuccess();

    void onBatteryCharged();

    void onFailure();

}
