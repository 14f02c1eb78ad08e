package com.alvovan.lib.activities

import android.app.Activity
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Single

/**
 * The store's billing, bound to the activity that is shown: purchases, restores and the store's
 * prices. A purchase answers with the account's permissions once the server has validated it.
 */
interface IPurchasesUtilsInterface {

    fun purchaseGame(sku: String, purchasePrice: String?, purchaseCurrency: String?, purchaseType: ProductType): Single<List<Permission>>

    fun purchaseGameGoogle(activity: Activity, sku: String, purchasePrice: String?, purchaseCurrency: String?, purchaseType: ProductType): Single<List<Permission>>

    fun restorePurchases(): Single<List<Permission>>

    fun isUserHasPurchases(): Single<Boolean>

    fun getOffers(skuList: List<String>, type: ProductType): Single<List<StoreOffer>>

    /**
     * listener carries a purchase out in the activity; activityString names that activity.
     */
    fun onCreate(
        listener: (game: String, purchasePrice: String?, purchaseCurrency: String?, purchaseType: ProductType) -> Single<List<Permission>>,
        activityString: String?
    )

    fun onPostCreate()

    fun onDestroy(activityString: String?)

    fun onResume()
}
