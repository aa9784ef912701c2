/*
 * Returns a new CardAppServiceImpl on each call; nothing is cached or shared.
 */
package cn.com.melrevik.cardapp.api;

import cn.com.melrevik.cardapp.business.card.api.impl.CardAppServiceImpl;

public class CardAppServiceFactory
{
    public static CardAppService create()
    {
        return new CardAppServiceImpl();
    }
}
