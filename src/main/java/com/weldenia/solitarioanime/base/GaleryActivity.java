package com.weldenia.solitarioanime.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.weldenia.solitarioanime.R;

/**
 * Gallery: entry k (1 to 10) shows its picture once the saved best score reaches 10*k, and until
 * then the badge with the points that it needs.
 */
public class GaleryActivity extends Activity {
	
	SharedPreferences prefs;
	private int puntuacion;
	
	private Gallery galeria;
	private ImageView imagen;
	
	private int[] fotos={R.drawable.foto1, R.drawable.foto2, R.drawable.foto3, R.drawable.foto4, R.drawable.foto5,
			R.drawable.foto6, R.drawable.foto7, R.drawable.foto8, R.drawable.foto9, R.drawable.foto10};
	private int[] puntos={R.drawable.points10, R.drawable.points20, R.drawable.points30, R.drawable.points40, R.drawable.points50,
			R.drawable.points60, R.drawable.points70, R.drawable.points80, R.drawable.points90, R.drawable.points100};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		
		//recogemos la puntuacion
		prefs = getSharedPreferences("prefPuntuacion", Context.MODE_PRIVATE);
		puntuacion = prefs.getInt("puntuacion", 0);
		
		galeria=findViewById(R.id.gallery1);
		imagen=findViewById(R.id.imageView1);
		
		final int lado=getResources().getDisplayMetrics().widthPixels/4;
		galeria.setAdapter(new BaseAdapter() {
			
			@Override
			public int getCount() {
				return fotos.length;
			}
			
			@Override
			public Object getItem(int position) {
				return position;
			}
			
			@Override
			public long getItemId(int position) {
				return position;
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView i=new ImageView(GaleryActivity.this);
				i.setImageResource(dameImagen(position));
				i.setScaleType(ImageView.ScaleType.FIT_XY);
				i.setLayoutParams(new Gallery.LayoutParams(lado, lado));
				return i;
			}
		});
		
		galeria.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				//mostramos en grande la entrada elegida
				imagen.setImageResource(dameImagen(position));
			}
		});
	}
	
	/**
	 * Entry position+1 shows its picture with at least 10*(position+1) points, else its badge.
	 */
	public int dameImagen(int position) {
		if (puntuacion>=10*(position+1))
			return fotos[position];
		return puntos[position];
	}
	
	/**
	 * Back goes to the start screen, as the exit menu's Abandon does.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent(getApplicationContext(), InitialActivity.class);
		startActivity(i);
		overridePendingTransition(R.drawable.fadein, R.drawable.fadeout);
	}

}
