/*
 * Decides whether the device's SIM qualifies for the native paywall landing and opens that landing
 * page. The qualifying check runs in a fixed order: a test-preference override, then a carrier and
 * country list from LibrarySettings, then a build-config test carrier. Device values come from
 * TelephonyManager through the private Carrier holder. The landing URL is taken from
 * LibrarySettings when set, else built from the app domain. It is then opened either in
 * PaymentWebViewActivity or by an ACTION_VIEW intent.
 */
package com.mileren.kim.app.paywall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.mileren.kim.BuildConfig
import com.mileren.kim.app.paywall.paymetwebview.PaymentWebViewActivity
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.util.Utils
import com.docomodigital.sdk.dcb.LibrarySettings

import org.json.JSONArray
import org.json.JSONObject

class PaywallUtils {

    companion object{

        /**
         * Opens the landing page in PaymentWebViewActivity under the "url" extra, then finishes
         * the caller, so context must be an Activity or the cast throws.
         */
        @JvmStatic
        fun goToLandingWebView(context: Context){

            val intent = Intent(context, PaymentWebViewActivity::class.java)
            intent.putExtra("url", getLandingUrl(context))
            ContextCompat.startActivity(context, intent, null)

            (context as Activity).finish()

        }

        /**
         * Hands the landing URL to whichever app handles ACTION_VIEW for it, usually a browser,
         * instead of the in-app web view.
         */
        @JvmStatic
        fun goToLanding(context: Context){
            val landingUrl = getLandingUrl(context)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(landingUrl)
            Log.d("Paywall", "getLandingUrl: $landingUrl")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ContextCompat.startActivity(context, intent, null)
        }


        /**
         * Returns true on the first rule that accepts the SIM, trying the test preference first,
         * then the remote sim gate list, then the build-config test carrier.
         */
        @JvmStatic
        fun isOperatorAndCoutryOfSimCorrect(context: Context): Boolean {
            if (PreferenceValues.isLandingForTestEnabled(context)) return true

            if (LibrarySettings.getNativeLandingSimGateCarrierAndCountry(context) != null) {
                try {
                    val operatorAndCountry = getOperatorAndCountry(context)
                    Log.d("Paywall", "operatorAndCountry: $operatorAndCountry")

                    // The setting must be a JSON object whose "native_landing_sim_gate" array
                    // holds objects with "carrier" and "country" strings; any parse error is
                    // swallowed by the catch below, and the check moves on to the build-config
                    // carrier.
                    val simGate = JSONObject(LibrarySettings.getNativeLandingSimGateCarrierAndCountry(context).toString())

                    val carriersAndCountries: JSONArray =
                        simGate.getJSONArray("native_landing_sim_gate")

                    for (i in 0 until carriersAndCountries.length()) {
                        val objItem = carriersAndCountries.getJSONObject(i)
                        val carrierNames = objItem.getString("carrier")
                        val carrierCountries = objItem.getString("country")


                        // Matching is substring containment against lowercased device values, so
                        // an entry with carrier "vodafone" and country "it" accepts operator
                        // "vodafone it" in country "it". Without a ready SIM both values are
                        // "N/A", which matches no ordinary entry.
                        if (operatorAndCountry.name!!.contains(carrierNames) && operatorAndCountry.country!!.contains(carrierCountries)) {
                            return true
                        }
                    }

                }catch (e: Exception){

                }

            }

            // for hardcoded test carrier
            if (BuildConfig.ONSITE_TEST_CARRIER_TO_ENABLE_PAYWALL != ""
                && BuildConfig.ONSITE_TEST_COUNTRY_TO_ENABLE_PAYWALL != ""
            ) {

                // Uses the same substring rule as the sim gate, against the build-config test
                // carrier and country.
                val operatorAndCountry = getOperatorAndCountry(context)
                Log.d("Paywall", "operatorAndCountry: $operatorAndCountry")

                if (operatorAndCountry.name!!.contains(BuildConfig.ONSITE_TEST_CARRIER_TO_ENABLE_PAYWALL) &&
                    operatorAndCountry.country!!.contains(BuildConfig.ONSITE_TEST_COUNTRY_TO_ENABLE_PAYWALL)
                )
                    return true
            }


            // Reached when no rule matched, including when the sim gate setting is absent.
            return false


        }


        private fun getOperatorAndCountry(context: Context): Carrier {

            val tm: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val carrier = getCarrierNameAndCoutry(tm)

            Log.d("Paywall", "carrier: $carrier")
            return carrier

        }


        /**
         * Never throws: any telephony exception yields the "N/A" pair, and both fields are always
         * non-null, which the !! uses in the callers rely on. Values are lowercased for the
         * substring checks.
         */
        private fun getCarrierNameAndCoutry(tm: TelephonyManager): Carrier {
            try {

                val carrier = Carrier("N/A", "N/A")
                if (hasSim(tm)) {
                    carrier.name  = tm.networkOperatorName.lowercase()
                    carrier.country = tm.simCountryIso.lowercase()

                }
                return carrier
            }
            catch (e: Exception){
                return Carrier("N/A", "N/A")

            }

        }


        /**
         * Checks if the SIM card state is ready.
         *
         * @param telMgr an instance of TelephonyManager
         * @return true if the SIM state is [TelephonyManager.SIM_STATE_READY], false otherwise
         */
        private fun hasSim(telMgr: TelephonyManager): Boolean {
            return telMgr.simState == TelephonyManager.SIM_STATE_READY
        }


        /**
         * Returns the landing url, from the library settings if present, otherwise built from the domain
         */
        private fun getLandingUrl(context: Context):String{

            // A configured landing URL is used exactly as stored.
            if(LibrarySettings.getNativeLandingUrl(context) != null){
                Log.d("Paywall", "landingUrl from conf/info: ${LibrarySettings.getNativeLandingUrl(context)}")

                return LibrarySettings.getNativeLandingUrl(context)
            }


            val domain: String = Utils.getRealDomain(context)
            // A slash is added only when the domain lacks a trailing one, so the path joins with
            // exactly one separator; the trailing "&" leaves the query open for more parameters.
            val landingUrl = domain + (if (domain.endsWith("/")) "" else "/") + "subscribe?fromNative=true&"


            return landingUrl
        }

    }

    /**
     * Holds the operator name and SIM country ISO read from the device, or "N/A" for each when
     * they can't be read.
     */
    private class Carrier(var name: String?, var country: String?)



}
