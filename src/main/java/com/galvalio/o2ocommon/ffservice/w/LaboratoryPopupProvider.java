/*
 * Package-private contract through which LaboratoryService supplies its LaboratoryPopup.
 */
package com.galvalio.o2ocommon.ffservice.w;

interface LaboratoryPopupProvider {

    LaboratoryPopup getPopup();
}
