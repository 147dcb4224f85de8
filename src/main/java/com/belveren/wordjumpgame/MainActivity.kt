/*
 * Runs a spelling game in which five stacked rows each show one word in two spellings, one correct
 * and one wrong, and the player taps the correct one on the current row to make the dog jump onto
 * it. onCreate loads the word lists, the screen size and the stored best score, and builds the
 * full-screen level-complete dialog. It then posts setupGame, which creates the rows, dog and
 * score views and fills every row through fillRow. onClick checks each tap against the row's tag:
 * a right choice runs handleCorrect, which scrolls the rows and refills the one that wraps to the
 * top, and then moveDog; a wrong choice saves the best score and shows the dialog. currentRow,
 * correctCount, inputEnabled and usedWords carry the game state between these calls.
 */
package com.belveren.wordjumpgame

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import androidx.appcompat.app.AppCompatActivity

import app.ads.CloseBanner
import app.ads.DialogClickListener
import app.ads.Preferences
import app.ads.ScreenActions
import app.ads.TopBanner

import java.util.Random

/**
 * Passes itself as the click listener to every word view that setupGame creates, so onClick
 * receives all word taps.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, ScreenActions {
    lateinit var app: MainTTSApplication

    private lateinit var gameFrame: FrameLayout // Main game frame
    private lateinit var dogView: ImageView
    private lateinit var scoreIcon: ImageView
    private lateinit var bestIcon: ImageView
    private lateinit var scoreText: TextView
    private lateinit var bestText: TextView
    private lateinit var scoreDlgText: TextView
    private lateinit var nextLevelButton: ImageView
    private lateinit var wordSpellings: Array<String>
    private lateinit var wordSpellingsWrong: Array<String>

    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private var rowHeight: Int = 0
    private var halfWidth: Int = 0
    private var dogSize: Int = 0

    private var correctCount: Int = 0
    /**
     * Index into rows of the row the next tap must answer. It starts at 4, the bottom row, and
     * counts down, wrapping from 0 back to 4 while the rows scroll under the dog.
     */
    private var currentRow = 4
    /**
     * Gates onClick. It is false while setupGame fills the rows and while the dog animation runs,
     * so taps during a jump are dropped.
     */
    private var inputEnabled: Boolean = false
    private var bestScore = 0

    lateinit var completeDialog: Dialog

    // Ads
    private var topBanner: TopBanner? = null
    private lateinit var adsContainer: LinearLayout
    lateinit var prefs: Preferences
    private lateinit var closeDialog: CloseBanner

    // Containers for rows and words
    private val rows = arrayOfNulls<LinearLayout>(5)
    /**
     * rows, leftWords and rightWords share indices: leftWords[i] and rightWords[i] are the two
     * children of rows[i].
     */
    private val leftWords = arrayOfNulls<TextView>(5)
    private val rightWords = arrayOfNulls<TextView>(5)

    // View IDs for the left and right words of each row
    private val leftIds = intArrayOf(
        R.id.iv_left1,
        R.id.iv_left2,
        R.id.iv_left3,
        R.id.iv_left4,
        R.id.iv_left5
    )
    private val rightIds = intArrayOf(
        R.id.iv_right1,
        R.id.iv_right2,
        R.id.iv_right3,
        R.id.iv_right4,
        R.id.iv_right5
    )

    /**
     * Words already placed in a row since the last setupGame; fillRow reads and extends it.
     */
    private val usedWords = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        app  = applicationContext as MainTTSApplication

        gameFrame = findViewById(R.id.fl_main)

        // Load Resources
        wordSpellings = resources.getStringArray(R.array.word_spelling)
        wordSpellingsWrong = resources.getStringArray(R.array.word_spelling_wrong)

        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
        halfWidth = screenWidth / 2

        // Stored under the key BEST, defaulting to 0; onClick raises it when a game ends with a
        // higher score.
        bestScore = app.preferences.getInt("BEST",0)

        //Exit dialog
        closeDialog = CloseBanner(
            this@MainActivity, this,
            false, app.premiumEnabled
        )

        //Sounds
        prefs = Preferences(this)

        completeDialog = Dialog(this, R.style.FullScreenDialog)
        completeDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        completeDialog.setCanceledOnTouchOutside(false)
        completeDialog.setCancelable(false)
        completeDialog.setContentView(R.layout.dlg_level_complete)
        completeDialog.window!!.setLayout(screenWidth, screenHeight)

        adsContainer = completeDialog.findViewById<LinearLayout>(R.id.ll_ads)
        // The top banner is placed inside the level-complete dialog, and only when
        // app.premiumEnabled is set.
        if(app.premiumEnabled) {
            topBanner = TopBanner(this@MainActivity, false)
            adsContainer.addView(topBanner!!.adView)
        }

        scoreDlgText = completeDialog.findViewById(R.id.tv_score)
        nextLevelButton = completeDialog.findViewById(R.id.iv_next_level)

        TextViewCompat.setAutoSizeTextTypeWithDefaults(scoreDlgText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        nextLevelButton.setOnClickListener(DialogClickListener(this@MainActivity))

        // setupGame sizes the rows from gameFrame.height, which stays 0 until the frame has been
        // laid out, so the setup runs after a delay instead of directly here.
        Handler(Looper.getMainLooper()).postDelayed({
            setupGame()
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        if(topBanner != null) {
            topBanner!!.adView.resume()
        }
        closeDialog.adView.resume()
    }

    /**
     * After at least one correct answer, shows the loaded interstitial or starts loading one,
     * provided adManager exists and premium is enabled; the activity finishes in every case.
     */
    override fun onResume2() {
        if (correctCount > 0) {
            val adManager = app.adManager
            if (adManager != null) {
                if(adManager.appObject.premiumEnabled) {
                    if (adManager.interstitialAd != null) {
                        adManager.interstitialAd!!.show(this@MainActivity)
                    } else {
                        adManager.loadInterstitial()
                    }
                }
            }
        }
        finish()
    }

    override fun onPause() {
        super.onPause()
        if(topBanner != null) {
            topBanner!!.adView.pause()
        }
        closeDialog.adView.pause()
    }

    override fun onPause2() {}

    // ScreenActions declares these public; Activity's are protected.
    public override fun onStart() = super.onStart()

    public override fun onStop() = super.onStop()

    override fun onDialogNegative() {}

    override fun onDialogNeutral() {}

    override fun onDestroy() {
        super.onDestroy()
        if(topBanner != null) {
            topBanner!!.adView.destroy()
        }
        closeDialog.adView.destroy()
    }

    // Back pressed: ask before exiting
    override fun onBackPressed() {
        val yes = baseContext.resources.getString(R.string.exitYes)
        val no = baseContext.resources.getString(R.string.exitNo)
        // Only the yes and no labels and the "EXIT" tag are passed; the empty strings fill the
        // other slots.
        closeDialog.show("", "", yes, no, "", "EXIT")
    }

    override fun onClick(view: View) {
        if(!inputEnabled) return

        val id = view.id
        // Only the word views of the current row count. Taps on any other row do nothing and leave
        // currentRow unchanged.
        if (id == leftIds[currentRow] || id == rightIds[currentRow]) {
            // The tag holds the uppercase correct spelling set by fillRow.
            val correctSpelling = rows[currentRow]!!.tag.toString()
            // The comparison ignores case, although fillRow writes both the tag and the texts in
            // uppercase.
            if (id == leftIds[currentRow] && leftWords[currentRow]!!.text.toString().equals(correctSpelling, true)) {
                handleCorrect(true)
            } else if (id == rightIds[currentRow] && rightWords[currentRow]!!.text.toString().equals(correctSpelling, true)) {
                handleCorrect(false)
            } else {
                if(prefs.appObject.soundEnabled) {
                    try {
                        prefs.mediaPlayerGameOver.release()
                        prefs.mediaPlayerGameOver =
                            MediaPlayer.create(prefs.myCtx, R.raw.gameover)
                        prefs.mediaPlayerGameOver.start()
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Each correct answer is worth 10 points, so 7 correct answers give 70, which
                // replaces the best score only if it is higher.
                val tmpScore = correctCount * 10
                if (tmpScore > bestScore) {
                    bestScore = tmpScore
                    app.preferencesEditor.putInt("BEST", bestScore)
                }
                // Commits on every wrong answer, even when BEST was not changed.
                app.preferencesEditor.commit()

                scoreDlgText.text = "Score: ${correctCount * 10}"

                // The dialog cannot be cancelled by back or outside touches; it is left through
                // nextLevelButton's DialogClickListener.
                completeDialog.show()
            }

            // Runs after both outcomes. For example, a tap on row 0 leaves currentRow at -1, which
            // wraps to 4.
            currentRow--
            if(currentRow < 0){
                currentRow = 4
            }
        }
    }

    private fun handleCorrect(isLeft: Boolean) {
        // A one-element array used as a mutable holder, so onAnimationStart can record the row it
        // hid and onAnimationEnd can reveal that same row.
        val hiddenRow = intArrayOf(0)
        // Play jump sound
        if(prefs.appObject.soundEnabled) {
            try {
                prefs.mediaPlayerJump.release()
                prefs.mediaPlayerJump = MediaPlayer.create(prefs.myCtx, R.raw.jump)
                prefs.mediaPlayerJump.start()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Animate backgrounds and words moving down
        var newY = 0f
        // On the first correct answer the dog only jumps onto the bottom row; the rows start
        // scrolling from the second answer on.
        if (correctCount > 0) {
            // Row 4 moves to the y of row 0, and every other row i moves to the y that row i+1
            // held before the loop. Since the positions form a cycle, each row moves one slot down
            // and the row in the bottom slot wraps to the top. With rowHeight 300, row 4 at y 0
            // and row 0 at y 300, row 4 goes to 300, and the row at y 1200 goes to 0.
            for (i in 4 downTo 0) {
                val rowY = rows[i]!!.y
                if(i == 4) newY = rows[0]!!.y
                val rowAnimator = ObjectAnimator.ofFloat(rows[i], "translationY", newY)
                rowAnimator.duration = 1000
                // One listener for the five animators, which run together: the row wrapping to
                // the top is refilled once with a new word and kept invisible while it moves.
                if (i == 4) rowAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The row refilled is the one after currentRow, with 4 wrapping to 0.
                        if(currentRow == 4) {
                            fillRow(0)
                            rows[0]!!.visibility = View.INVISIBLE
                            hiddenRow[0] = 0
                        }
                        else{
                            fillRow(currentRow + 1)
                            rows[currentRow + 1]!!.visibility = View.INVISIBLE
                            hiddenRow[0] = currentRow + 1
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The row refilled at the start becomes visible again once it has reached
                        // its new place.
                        rows[hiddenRow[0]]!!.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                val animatorSetA = AnimatorSet()
                animatorSetA.play(rowAnimator)
                animatorSetA.start()
                // The next row up moves to where this row was
                newY = rowY
            }
        }

        // Animate dog moving
        if(isLeft){
            moveDog(true)
        } else{
            moveDog(false)
        }
    }

    private fun moveDog(toLeft: Boolean) {
        var dogY = 0f
        var dogX: Float
        // The first jump lands the dog on top of the bottom row. Later jumps keep its y, because
        // the rows scroll down instead.
        if(correctCount == 0)
            dogY = rows[4]!!.y - dogSize //Row is at the bottom of the view
        else
            dogY = dogView.y

        // Centres the dog in the left or the right half. With screenWidth 1080 and dogSize 200,
        // halfWidth is 540, so the left x is 170 and the right x is 540 + 170 = 710.
        if(toLeft)
            dogX = (halfWidth - dogSize)/2f  //Left row is at the center of Half of the View
        else
            dogX = halfWidth.toFloat() + (halfWidth - dogSize)/2

        val dogYAnimator = ObjectAnimator.ofFloat(dogView, "translationY", dogY)
        dogYAnimator.duration = 1000
        val dogXAnimator = ObjectAnimator.ofFloat(dogView, "translationX", dogX)
        dogXAnimator.duration = 1000
        // The listener sits only on the x animator; both animators last 1000 ms, so it covers the
        // whole jump, turning input off at the start and back on at the end.
        dogXAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                inputEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                inputEnabled = true
                scoreText.text = "${correctCount * 10}"
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        val animatorSetD = AnimatorSet()
        animatorSetD.play(dogXAnimator).with(dogYAnimator)
        animatorSetD.start()

        // Incremented right after the animation starts, so the score text written in
        // onAnimationEnd already counts this answer, and the next handleCorrect sees a nonzero
        // count and scrolls.
        correctCount++
    }

    fun setupGame() {
        // Clear screen
        gameFrame.removeAllViews()

        // For example, a frame height of 1500 gives rowHeight 300, wordHeight 100 and later
        // dogSize 200, leaving two thirds of each row slot free for the dog above the word strip.
        rowHeight = gameFrame.height / 5 // Five rows
        val wordHeight = (rowHeight / 3) // A third of the row height
        //Rows
        val rowParams = FrameLayout.LayoutParams(screenWidth, wordHeight)
        //Words
        val textParams = FrameLayout.LayoutParams(halfWidth, wordHeight)

        // Rows and word views are recreated on every call, because removeAllViews has just cleared
        // the frame.
        for (i in rows.indices) {
            // Create rows
            rows[i] = LinearLayout(this)
            rows[i]!!.layoutParams = rowParams
            rows[i]!!.x =  0f
            // Row i starts at slot i, from 0 at the top to 4 at the bottom; handleCorrect later
            // changes these positions.
            rows[i]!!.y =  (rowHeight * i).toFloat()
            gameFrame.addView(rows[i])

            // Create word views with unique IDs
            leftWords[i] = TextView(this)
            // Fixed ids let onClick tell which row and which side a tapped view belongs to.
            leftWords[i]!!.id = leftIds[i]
            leftWords[i]!!.layoutParams = textParams
            leftWords[i]!!.setBackgroundResource(R.drawable.ic_woodstep)
            leftWords[i]!!.gravity = Gravity.CENTER
            leftWords[i]!!.setOnClickListener(this)
            // Below API 23 only the deprecated overload that takes a Context exists.
            if (Build.VERSION.SDK_INT < 23) {
                //noinspection deprecation
                leftWords[i]!!.setTextAppearance(this, R.style.myTextViewStyleWord)
            } else {
                leftWords[i]!!.setTextAppearance(R.style.myTextViewStyleWord)
            }
            rows[i]!!.addView(leftWords[i])

            rightWords[i] = TextView(this)
            rightWords[i]!!.id = rightIds[i]
            rightWords[i]!!.layoutParams = textParams
            rightWords[i]!!.setBackgroundResource(R.drawable.ic_woodstep)
            rightWords[i]!!.gravity = Gravity.CENTER
            rightWords[i]!!.setOnClickListener(this)
            if (Build.VERSION.SDK_INT < 23) {
                //noinspection deprecation
                rightWords[i]!!.setTextAppearance(this, R.style.myTextViewStyleWord)
            } else {
                rightWords[i]!!.setTextAppearance(R.style.myTextViewStyleWord)
            }
            rows[i]!!.addView(rightWords[i])
        }

        // Create the dog image
        dogSize = rowHeight - wordHeight
        val dogParams = FrameLayout.LayoutParams(dogSize, dogSize)

        dogView = ImageView(this)
        dogView.setImageResource(R.drawable.ic_dog_c)
        dogView.layoutParams = dogParams
        // The dog starts centred at the bottom of the screen; moveDog then places it on the bottom
        // row.
        dogView.x = (screenWidth - dogSize).toFloat() / 2
        dogView.y = screenHeight.toFloat() - dogSize
        gameFrame.addView(dogView)

        //Score icon
        scoreIcon = ImageView(this)
        scoreIcon.setBackgroundResource(R.drawable.ic_score)
        scoreIcon.layoutParams = dogParams
        scoreIcon.x = 0f
        // The score icon sits at the bottom-left corner and the best icon at the bottom-right,
        // both dogSize square.
        scoreIcon.y = (screenHeight.toFloat() - dogSize)
        gameFrame.addView(scoreIcon)

        //Score text
        scoreText = TextView(this)
        scoreText.layoutParams = FrameLayout.LayoutParams(dogSize, dogSize/2)
        scoreText.setTextColor(Color.WHITE)
        scoreText.gravity = Gravity.CENTER
        scoreText.x = 0f
        // The score text covers the lower half of its icon.
        scoreText.y = (screenHeight.toFloat() - dogSize/2)
        gameFrame.addView(scoreText)

        //Best Score icon
        bestIcon = ImageView(this)
        bestIcon.setBackgroundResource(R.drawable.ic_best)
        bestIcon.layoutParams = dogParams
        bestIcon.x = screenWidth.toFloat() - dogSize
        bestIcon.y = (screenHeight.toFloat() - dogSize)
        gameFrame.addView(bestIcon)

        //Best Score text
        bestText = TextView(this)
        bestText.layoutParams = FrameLayout.LayoutParams(dogSize, dogSize/2)
        bestText.setTextColor(Color.WHITE)
        bestText.gravity = Gravity.CENTER
        bestText.x = screenWidth.toFloat() - dogSize
        bestText.y = (screenHeight.toFloat() - dogSize/2)
        bestText.text = bestScore.toString()
        gameFrame.addView(bestText)

        if (Build.VERSION.SDK_INT < 23) {
            //noinspection deprecation
            scoreText.setTextAppearance(this, R.style.myTextViewStyleScore)
            bestText.setTextAppearance(this, R.style.myTextViewStyleScore)
        } else {
            scoreText.setTextAppearance(R.style.myTextViewStyleScore)
            bestText.setTextAppearance(R.style.myTextViewStyleScore)
        }

        // Resets the game state so a new game starts at the bottom row with no words marked as
        // used.
        correctCount = 0
        currentRow = 4
        inputEnabled = false
        usedWords.clear()
        for (i in rows.indices) {
            fillRow(i)
        }
        // Taps are accepted only after all five rows hold words.
        inputEnabled = true
    }

    private fun fillRow(rowIndex: Int){
        var isAnswerFilled = false
        var isRandomWord: Boolean

        // When this is 0 the left view gets the wrong spelling and the right keeps the correct
        // one; when it is 1 it is the other way round.
        val correctPosition = Random().nextInt(2) //Left or Right
        // Draws until it hits a word not yet in usedWords, so rows filled since the last setupGame
        // get distinct words. Once every word is used, usedWords starts over, so the loop ends.
        if (usedWords.containsAll(wordSpellings.asList())) usedWords.clear()
        do {
            // wordIndex runs from 0 to size - 1.
            // wordSpellingsWrong is read at the same index, so it must hold each word's wrong
            // spelling at that position and be at least as long.
            val wordIndex = Random().nextInt(wordSpellings.size)
            isRandomWord = usedWords.contains(wordSpellings[wordIndex])

            if (!isRandomWord) { // Ensure uniqueness
                usedWords.add(wordSpellings[wordIndex])
                // Load word texts
                rows[rowIndex]!!.tag = wordSpellings[wordIndex].uppercase()
                leftWords[rowIndex]!!.text = wordSpellings[wordIndex].uppercase()
                rightWords[rowIndex]!!.text = wordSpellings[wordIndex].uppercase()

                // Both texts were first set to the correct spelling, so overwriting one side
                // leaves the correct spelling on the other.
                if(correctPosition == 0) {
                    leftWords[rowIndex]!!.text = wordSpellingsWrong[wordIndex].uppercase()
                } else{
                    rightWords[rowIndex]!!.text = wordSpellingsWrong[wordIndex].uppercase()
                }
                isAnswerFilled = true
            }
        }while (!isAnswerFilled)
    }
}
