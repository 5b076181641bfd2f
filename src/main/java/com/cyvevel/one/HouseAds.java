/*
 * Chooses between two house-ad variants, each with its own banner images and store link, and
 * counts clicks per variant to steer the next choice.
 */
package com.cyvevel.one;

import android.content.res.Configuration;

import app.ads.DrawableIds;

class HouseAds
{
    static int lastVariant = -1;
    static int clicksVariant0;
    static int clicksVariant1;

    private static int variant;

    static int pickBannerSize(int currentScreenSize)
    {
        if (variant == 0)
        {
            switch (currentScreenSize)
            {
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    return DrawableIds.drawableTwo;
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    return DrawableIds.drawableThree;
                default:
                    return DrawableIds.drawableOne;
            }
        }

        switch (currentScreenSize)
        {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return DrawableIds.drawableFive;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return DrawableIds.drawableSix;
            default:
                return DrawableIds.drawableFour;
        }
    }

    static String houseAdUrl()
    {
        if (variant == 0)
        {
            return "https://play.google.com/store/apps/details?id=com.example.cardgame";
        }

        if (variant == 1)
        {
            return "https://play.google.com/store/apps/details?id=com.example.arcade";
        }

        // default:
        return "https://play.google.com/store/apps/details?id=com.example.cardgame";
    }

    static void updateVariant()
    {
        // While variant 0 has no clicks it is shown. Once it has clicks but variant 1 has none,
        // variant 1 is shown. After both have clicks, the variants alternate away from the last
        // one clicked; with lastVariant still -1, no branch applies and variant keeps its value.
        if (clicksVariant0 == 0) variant = 0;
        else if (clicksVariant0 > 0 && clicksVariant1 == 0) variant = 1;
        else if (lastVariant == 0) variant = 1;
        else if (lastVariant == 1) variant = 0;
    }

    static void recordHouseAdClick()
    {
        // Stored so that the next updateVariant can switch away from the variant just clicked.
        lastVariant = variant;

        if (variant == 0) clicksVariant0++;
        if (variant == 1) clicksVariant1++;

        AdSettings.save();
    }
}
