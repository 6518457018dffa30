/*
 * Fetches a route between two points from the Google Directions web service and draws it on a
 * GoogleMap as a blue polyline, width 10. Constructing the object starts the work at once:
 * DownloadTask shows a cancellable progress dialog, downloads the JSON off the main thread, and
 * hands it to ParserTask, which parses it with GoogleDirectionsJSONParser and draws the result.
 * The polyline is kept in a static field, so a route drawn by any instance replaces the previous
 * one. The dialog is dismissed on each way the work ends: empty download, cancellation, successful
 * drawing or a drawing error.
 */
package net.renrarix.situate.Maps;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.renrarix.situate.R;
import net.renrarix.situate.api.parsers.GoogleDirectionsJSONParser;

import org.json.JSONObject;

public class GoogleMapDirection {

    private GoogleMap googleMap;
    /**
     * Static, so it is shared by all instances and holds the most recently drawn route.
     */
    private static Polyline polyline;
    private String mode = "";
    private String key = "";
    private AlertDialog alertDialog;
    private Context context;
    private ParserTask parserTask;
    private DownloadTask downloadTask;
    public GoogleMapDirection(GoogleMap googleMap, LatLng origen, LatLng destino, String mode, String key, Context context) {
        this.googleMap = googleMap;
        this.mode = mode;
        this.key = key;
        this.context = context;
        // Runs after key, mode and context are assigned, because getDirectionsUrl reads all three.
        // AsyncTask.execute must be called on the main thread, so the constructor must be too.
        String url = getDirectionsUrl(origen, destino);
        downloadTask = new DownloadTask();
        downloadTask.execute(url);
    }


    /**
     * For origin (1.5, 2.5), destination (3.0, 4.0), mode "walking" and key K this gives the base
     * plus "/maps/api/directions/json?origin=1.5,2.5&destination=3.0,4.0&key=K&&mode=walking". The
     * mode part already starts with "&" and is joined with another one.
     */
    private String getDirectionsUrl(LatLng origen, LatLng destino) {
        // Obteniendo la ubicacion del origen
        String str_origen = "origin="+origen.latitude+","+origen.longitude;

        // Obteniendo la ubicacion del destino
        String str_dest = "destination="+destino.latitude+","+destino.longitude;

        // Consiguiendo la clave
        String str_key = "key="+key;

        // Modalidad de recorido
        String str_mode = "&mode="+mode;

        // Construir los parametros
        String parameters = str_origen+"&"+str_dest+"&"+str_key+"&"+str_mode;

        // Formato de salida
        String output = "json";

        // Construir la url hacia el web service
        String url = context.getString(R.string.google_directions_base)+"/maps/api/directions/"+output+"?"+parameters;

        return url;
    }

    private class DownloadTask extends AsyncTask<String, Void, String>
    {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the download starts and assigns alertDialog, which
            // every later dismissAlertDialog call depends on.
            showAlertDialog();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {

            // Download errors are caught here and leave the result empty, which onPostExecute
            // treats as no route.
            String data = "";

            try{
                data = downloadUrl(url[0]);
            }catch(Exception e){
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // With no data the parser task is never created, so the dialog must be closed here.
            if(result == null || result.isEmpty()){
                dismissAlertDialog();
                return;
            }

            // Crear una tarea para analizar los datos en formato JSON
            parserTask = new ParserTask();
            parserTask.execute(result);
        }
        @Override
        protected void onCancelled() {
            dismissAlertDialog();
            super.onCancelled();

        }
    }

    //Ovtiene todos los datos de URL
    private String downloadUrl(String strUrl) throws IOException {
        // Reads the whole response body into one string, logs and rethrows any error, and always
        // closes the stream and disconnects in the finally block.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try{
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            // readLine drops line breaks, so the lines are joined without separators; JSON still
            // parses this way.
            while( ( line = br.readLine()) != null){
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        }catch(Exception e){
            e.printStackTrace();
            // Rethrown so doInBackground's catch turns the failure into an empty result.
            throw e;
        }finally{
            if(iStream != null){
                iStream.close();
            }
            if(urlConnection != null){
                urlConnection.disconnect();
            }
        }
        return data;
    }

    public void clearPolyLine() {
        if(polyline != null){
            polyline.remove();
        }
    }

    private void showAlertDialog() {
        View view =  View.inflate(context, R.layout.components_spinner_dialog, null);

        AlertDialog.Builder  builder = new AlertDialog.Builder(context);

        builder.setView(view);
        builder.setTitle(R.string.title_get_path);
        builder.setMessage(R.string.message_get_path);
        builder.setCancelable(true);
        // Cancels the download and, if started, the parser. Only this button cancels the tasks;
        // closing the dialog with back does not, because no cancel listener is set.
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadTask.cancel(true);
                if(parserTask != null &&
                        !parserTask.isCancelled()) {
                    parserTask.cancel(true);
                }
                dismissAlertDialog();
            }
        });

        alertDialog = builder.show();

    }
    private void dismissAlertDialog() {
        // Relies on showAlertDialog having run first; onPreExecute guarantees this for every
        // caller in this class.
        alertDialog.dismiss();
    }

    /**Parsea los datos en formato JSON y
     * los dibuja en el mapa**/
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>> >
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            // Stays null if the JSON cannot be parsed, and onPostExecute then draws nothing.
            List<List<HashMap<String, String>>> routes = null;
            JSONObject jObject;
            try{
                jObject = new JSONObject(jsonData[0]);
                GoogleDirectionsJSONParser parser = new GoogleDirectionsJSONParser();
                routes = parser.parse(jObject);
            }catch(Exception e){
                e.printStackTrace();
            }
            return routes;
        }


        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            try {
                ArrayList<LatLng> coordenadas = null;

                PolylineOptions poli = null;
                // poli is replaced on every pass of the loop, so only the last route in the list
                // is drawn. With 3 routes, the route at index 2 is drawn.
                if(result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        coordenadas = new ArrayList<LatLng>();
                        poli = new PolylineOptions();

                        // Obteniendo el recorrido de la ruta
                        List<HashMap<String, String>> path = result.get(i);

                        double lat;
                        double lng;
                        for (int j = 0; j < path.size(); j++) {
                            HashMap<String, String> point = path.get(j);

                            // Each point needs "lat" and "lng" entries. A missing one makes
                            // parseDouble throw, which is caught below and closes the dialog.
                            lat = Double.parseDouble(point.get("lat"));
                            lng = Double.parseDouble(point.get("lng"));
                            LatLng posicion = new LatLng(lat, lng);

                            coordenadas.add(posicion);
                        }

                        // añadiendo las coordenadas a la poli-linea
                        poli.addAll(coordenadas);
                        poli.width(10);
                        poli.color(Color.BLUE);
                    }

                    // Eliminar la polilinea anterior
                    clearPolyLine();

                    // agregar la poli-linea al mapa
                    polyline = googleMap.addPolyline(poli);
                }
                dismissAlertDialog();
            } catch (Exception e) {
                e.printStackTrace();
                dismissAlertDialog();
            }
        }

        @Override
        protected void onCancelled() {
            // Closes the dialog when the parser is cancelled by the dialog's cancel button.
            dismissAlertDialog();
            super.onCancelled();
        }
    }
}
