/*
 * Animates a numeric string like a rolling counter. Every 0.1 s of summed delta time it steps the
 * current digit from 0 up to its target, then moves to the next digit. Once the output matches the
 * input, the full text is returned; reset() restarts the animation.
 */
package com.lorneren.spaceships;

public class Animacion {
	float elapsedtime;
	String textonuevo="";
	int i=0,j=0,num=0;
	boolean cambio_ciclo=true;
	boolean proceso_completado=false;
	public Animacion()
	{

	}

	public String animar_texto_velocimetro(String texto, int x , int y, float deltaTime)
	{
		if(!proceso_completado)
		{
			if(texto.compareTo(textonuevo)==0)
			{
				proceso_completado=true;
			}

			if(elapsedtime>=0.1)
			{
				cambio_ciclo=true;
				elapsedtime=0;
			}
			elapsedtime += deltaTime;

			// Subtracting 48 ('0') turns the digit character at position i into its value; for
			// example, '7' gives 7.
			num = texto.charAt(i)-48;

			if(cambio_ciclo)
			{
				if(j<= num)
				{
					textonuevo=texto.substring(0, i)+j;
					cambio_ciclo=false;
					j++;
					return textonuevo;
				}else
				{
					if(i<texto.length()-1)
					{
						i++;
					}
					j=0;
				}
			}
			return textonuevo;
		}else
		{
			return  texto;
		}
	}

	public void reset()
	{
		elapsedtime=0;
		textonuevo="";
		i=0;
		j=0;
		num=0;
		cambio_ciclo=true;
		proceso_completado=false;

	}

	public int separar_unidades_decenas_centenas()
	{
		return 1;
	}

}
