package com.galvalio.account.model;

import com.mirero.account.model.WandaUserModel;

/**
 * The account data of a login answer (ids, tokens, consolidation state and member profile).
 */
public class GalvalioUserModel extends WandaUserModel {
}
