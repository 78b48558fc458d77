/*
 * Lets the user pick a city from a list grouped by initial letter, with a letter index bar and a
 * search box. setupViews first groups CityManager's cities by the upper-cased first letter of
 * their initial. It then builds one CityListAdapter per letter inside a SectionedAdapter. pickCity
 * returns the chosen City as CITY_PICKED with RESULT_OK, and finish adds a slide transition
 * whenever it is called.
 */
package com.alvivia.battlenet.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.MyLetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPickAct extends Activity {
    ListView listView;
    EditText searchBox;
    MyLetterListView letterList;
    ArrayList<City> cities=new ArrayList<>();
    List<String> initials=new ArrayList<>();
    HashMap<String,ArrayList<City>> citiesByInitial=new HashMap<>();
    CityListAdapter searchAdapter;
    SectionedAdapter sectionAdapter;
    /**
     * Filled alongside citiesByInitial with city names only, under the same letter keys.
     */
    private Map<String,List<String>> namesByInitial=new HashMap<>();

    void pickCity(City city){
        Intent intent=new Intent();
        intent.putExtra("CITY_PICKED",city);
        setResult(RESULT_OK,intent);
        DialogUtils.showToast(city.getName());
        finish();
    }

    final String getSectionTitle(int section){
        return initials.get(section);
    }

    void setupViews(){

        // Must run before the sections are built, since the loop below reads initials and
        // citiesByInitial.
        groupCities();

        searchAdapter=new CityListAdapter(this, CityManager.getInstance().getCities());
        sectionAdapter=new SectionedAdapter(this,this);
        for(int i=0;i<initials.size();i++){
            CityListAdapter adapter= new CityListAdapter(this,citiesByInitial.get(getSectionTitle(i)));
            sectionAdapter.addSection(initials.get(i),adapter);

        }

        listView.setAdapter(sectionAdapter);
        letterList.setOnTouchingLetterChangedListener(new CityLetterSelectListener(this));
        setupSearch();
    }

    /**
     * The index is a position of the list as shown, sectioned or filtered.
     */
    void showCityName(int selectedIndex){
        DialogUtils.showToast(((City) listView.getAdapter().getItem(selectedIndex)).getName());
    }

    private void setupSearch(){
        searchBox.addTextChangedListener(new CityFilterWatcher(this));
    }



    @Override
    public void finish(){
        super.finish();
        // Calling the transition right after super.finish applies it to this close, including the
        // close from pickCity.
        overridePendingTransition(R.anim.slide_in_from_left,R.anim.slide_out_to_right);
    }

    private void groupCities(){
        ArrayList<City> cities=CityManager.getInstance().getCities();
        for(City city:cities){
            // getInitial must be non-empty or substring throws; an initial of "bj" files the city
            // under "B". Letters enter initials in first-seen order, so sections follow
            // CityManager's list order rather than the alphabet.
            String initial=city.getInitial().substring(0,1).toUpperCase();
            if(!initials.contains(initial)){
                initials.add(initial);
                citiesByInitial.put(initial,new ArrayList<City>());

                namesByInitial.put(initial,new ArrayList<String>());
            }

            citiesByInitial.get(initial).add(city);
            namesByInitial.get(initial).add(city.getName());
        }
    }

}
