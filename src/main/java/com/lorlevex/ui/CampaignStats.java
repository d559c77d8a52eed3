package com.lorlevex.ui;

/**
 * Campaign counts from the info endpoint: total and new.
 */
public final class CampaignStats
{

    CampaignStats(int i, int j)
    {
        total = i;
        newCount = j;
    }

    public final int getTotal()
    {
        return total;
    }

    public final int getNewCount()
    {
        return newCount;
    }

    private int total;
    private int newCount;
}
