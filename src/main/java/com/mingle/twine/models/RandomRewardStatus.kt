/*
 * Pairs a discount reward with per-user read and deleted flags. Claimed is read from deleted, and
 * expiry from the reward's isActive. Equality and hashing use the reward and both flags, so
 * changing read or deleted alters the hash of an instance already held in a hash set.
 */
package com.mingle.twine.models

class RandomRewardStatus(
    val discountReward: DiscountReward,
    var read: Boolean,
    var deleted: Boolean
) {
    /**
     * A claimed reward is removed from the list, so deleted is what marks it claimed.
     */
    fun isClaimed() = deleted

    fun isExpired() = !discountReward.isActive

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RandomRewardStatus) return false

        if (discountReward != other.discountReward) return false
        if (read != other.read) return false
        if (deleted != other.deleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = discountReward.hashCode()
        result = 31 * result + (if (read) 1 else 0)
        result = 31 * result + (if (deleted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RandomRewardStatus(discountReward=$discountReward, read=$read, deleted=$deleted)"
    }
}
