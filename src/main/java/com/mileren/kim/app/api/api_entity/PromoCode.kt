package com.mileren.kim.app.api.api_entity

/**
 * A promotion to redeem: the offer and the token that a promo link carries.
 */
class PromoCode {
    var result: PromoResult? = null

    class PromoResult {
        var token: String? = null
        var offer: String? = null
    }
}
