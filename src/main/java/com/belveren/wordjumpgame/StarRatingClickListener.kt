/*
 * Five listeners, one per star index 0 to 4, share the same five views and the same rate array
 * that ExitListener reads.
 */
package com.belveren.wordjumpgame

import android.view.View
import android.widget.ImageView

/**
 * A star of the rate-us dialog. A click stores the rating, index + 1, in rate[0] and shows the stars up to
 * this one as chosen and the rest as not chosen.
 */
class StarRatingClickListener(
    private val index: Int,
    star1: ImageView,
    star2: ImageView,
    star3: ImageView,
    star4: ImageView,
    star5: ImageView,
    private val rate: IntArray
) : View.OnClickListener {

    private val stars = arrayOf(star1, star2, star3, star4, star5)

    override fun onClick(v: View) {
        rate[0] = index + 1
        for ((i, star) in stars.withIndex()) {
            // For index 2, stars 0 to 2 get star_on, stars 3 and 4 get star_off, and rate[0]
            // becomes 3.
            star.setImageResource(if (i <= index) R.drawable.star_on else R.drawable.star_off)
        }
    }
}
