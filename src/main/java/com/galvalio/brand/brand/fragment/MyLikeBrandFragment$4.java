package com.galvalio.brand.brand.fragment;
