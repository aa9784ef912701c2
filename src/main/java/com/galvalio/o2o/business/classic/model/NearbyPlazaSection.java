/*
 * Gathers nearby places from the city summary into one pager model with view type 2 and serves at
 * most the four closest. buildFromPlazas appends the plaza, store, market, elec and convStore
 * entries in that order. updateDistances recomputes each place's distance from a given location.
 * getItems sorts the stored list by whatever distances the places hold, then trims it. Call
 * updateDistances before getItems so the order reflects the current location.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.classic.model.base.PagerModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NearbyPlazaSection implements PagerModel {

	@Override
	public int getViewType() {
		return 2;
	}

	/**
	 * Stays null until the first addPlaza. getItems and updateDistances both handle the null case.
	 */
	private List<NearbyPlaza> plazas;

	public static NearbyPlazaSection buildFromPlazas(
			CitySummaryResponseModel.PlazasEntity plazasEntity) {
		if (plazasEntity == null) {
			// A null entity gives null. An entity whose lists are all empty gives a section whose
			// getItems is empty.
			return null;
		}
		NearbyPlazaSection nearbyPlazaSection = new NearbyPlazaSection();
		List<? extends CitySummaryResponseModel.BasePlazaEntity> plazaEntities = plazasEntity
				.getPlaza();
		if (!CollectionUtils.isEmpty(plazaEntities)) {
			for (CitySummaryResponseModel.BasePlazaEntity plaza : plazaEntities){
			  nearbyPlazaSection.addPlaza(plaza);
			}
		}
		List<? extends CitySummaryResponseModel.BasePlazaEntity> storeEntities = plazasEntity
				.getStore();
		if (!CollectionUtils.isEmpty(storeEntities)) {
			for (CitySummaryResponseModel.BasePlazaEntity plaza : storeEntities){
			  nearbyPlazaSection.addPlaza(plaza);
			}
		}
		List<? extends CitySummaryResponseModel.BasePlazaEntity> marketEntities = plazasEntity
				.getMarket();
		if (!CollectionUtils.isEmpty(marketEntities)) {
			for (CitySummaryResponseModel.BasePlazaEntity plaza : marketEntities){
			  nearbyPlazaSection.addPlaza(plaza);
			}
		}
		
		List<? extends CitySummaryResponseModel.BasePlazaEntity> elecEntities = plazasEntity
		.getElec();
		if (!CollectionUtils.isEmpty(elecEntities)) {
			for (CitySummaryResponseModel.BasePlazaEntity plaza : elecEntities){
			 nearbyPlazaSection.addPlaza(plaza);
			}
		}
		
		List<? extends CitySummaryResponseModel.BasePlazaEntity> convStoreEntities = plazasEntity
		.getConvStore();
		if (!CollectionUtils.isEmpty(convStoreEntities)) {
			for (CitySummaryResponseModel.BasePlazaEntity plaza : convStoreEntities){
				nearbyPlazaSection.addPlaza(plaza);
			}
		}

		return nearbyPlazaSection;
	}
	
	/**
	 * Only strictly positive latitude and longitude count as real coordinates. A place at 0 or
	 * below keeps its previous distance.
	 */
	private static boolean hasValidCoordinates(NearbyPlaza plaza) {
	    return plaza.getLatitude() > 0.0 && plaza.getLongitude() > 0.0;
	}
	
    public void updateDistances(GalvalioLocation location) {
        // A null or invalid location leaves every distance as it was.
        if (location != null && location.isValid()) {
            if (CollectionUtils.isEmpty(plazas)) {
                return;
            }
            for (NearbyPlaza plaza : plazas) {
                if (hasValidCoordinates(plaza)) {
                    // The result in kilometres is stored on the place itself, so it persists until
                    // the next update.
                    plaza.setDistance(CoordinateUtils.distanceKm(plaza.getLatitude(),
                            plaza.getLongitude(), location.getLatitude(), location.getLongitude()));
                }
            }
        }
    }

	@Override
	public List<? extends Object> getItems() {
		if (plazas == null) {
			return new ArrayList<NearbyPlaza>();
		}
		// Sorts the stored list in place on every call. Collections.sort is stable, so places at
		// equal distances keep their insertion order.
		Collections.sort(plazas, new Comparator<NearbyPlaza>() {

			@Override
			public int compare(NearbyPlaza lhs, NearbyPlaza rhs) {
				if (lhs.getDistance() < rhs.getDistance())
					return -1;
				else if (lhs.getDistance() > rhs.getDistance())
					return 1;
				else
					return 0;
			}
		});
		// Example: places at 3, 1, 5, 2, 4 and 6 km give the places at 1, 2, 3 and 4 km. Beyond
		// four entries, the result is a subList view of the stored list, not a copy.
		if (plazas.size() <= 4) {
			return plazas;
		}
		// only need to return 4 plazas
		return plazas.subList(0, 4);
	}

	/**
	 * Creates the list lazily on the first add, so a section built with no entries keeps plazas
	 * null.
	 */
	public void addPlaza(NearbyPlaza plaza) {
		if (plazas == null) {
			plazas = new ArrayList<NearbyPlaza>();
		}
		plazas.add(plaza);
	}
}
