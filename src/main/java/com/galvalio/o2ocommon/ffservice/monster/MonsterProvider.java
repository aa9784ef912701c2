/*
 * Package-private source of the MonsterApi facade that MonsterService exposes.
 */
package com.galvalio.o2ocommon.ffservice.monster;

interface MonsterProvider {
    MonsterApi getApi();
}
