/*
 * Immutable pair of campaign counts, the total and the new ones, as parsed by
 * LorleVexUtils.requestCampaignStats; only this package can construct it.
 */
package com.lorlevex.ui;

public final class CampaignStats
{

    CampaignStats(int total, int newCount)
    {
        this.total = total;
        this.newCount = newCount;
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
