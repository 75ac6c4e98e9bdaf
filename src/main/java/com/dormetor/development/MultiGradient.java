/*
 * Builds a fixed table of gradient recipes and hands out a new Shader for a numeric code. The
 * constructor fills the shaders array with anonymous ShaderStrategy subclasses, each turning a
 * flat colors array, a width and a height into LinearGradient, RadialGradient or SweepGradient
 * objects, usually two of them joined by a ComposeShader under the caller's PorterDuff mode.
 * select(code, ...) indexes the array and delegates, so the constructor must finish before any
 * call, and each call allocates fresh shader objects. Indices 130 to 144 are assigned twice; the
 * later assignments, near the end of the constructor, are the ones select reaches.
 */
package com.dormetor.development;

import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

 /**
  * Keeps its whole state in the shaders table, which only the constructor writes; width and height
  * arrive with each select call, so one instance can serve areas of any size.
  */
 public class MultiGradient {

	 /**
	  * Strategy to select one of the Android's Gradient shaders
	  */

	ShaderStrategy[] shaders = new ShaderStrategy[444];


	 /**
	  * Looks up the strategy at index code and forwards the other arguments untouched. A code
	  * outside 0..443 throws ArrayIndexOutOfBoundsException; a code inside the range whose slot is
	  * never filled (0, 150 to 160, 166 to 443) holds null, so the call throws
	  * NullPointerException. The colors array must be at least as long as the highest index the
	  * chosen strategy reads, from 2 entries for code 1 up to 128 for the largest recipes.
	  */
	 Shader select(int code, int[] colors, int width, int height, PorterDuff.Mode mode)
	 {
		 return shaders[code].select(colors, width, height, mode);
	 }



	 /**
	  * Base type for every table entry. Subclasses read colors by fixed index, use width and
	  * height as coordinates in the shader's local space, and either ignore mode or pass it to
	  * ComposeShader.
	  */
	 class ShaderStrategy
	{
		Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
		{
			// A plain ShaderStrategy that is not overridden yields null, which select passes
			// straight back to its caller.
			return null;
		}
	}


	/**
	 * Fills the table in source order; a later assignment to an index overwrites an earlier one,
	 * so moving a block changes which recipe a code returns. No gradient is built here: each is
	 * created inside select, so the constructor only allocates the strategy objects.
	 */
	public MultiGradient(){

		// map [0..1] -> width
		shaders[1]= new ShaderStrategy()
		{
			// Both layers are the same horizontal ramp, colors[0] at x = 0 to colors[1] at x =
			// width, so only mode decides how the ramp combines with itself, and rows do not vary
			// with y. Beyond width MIRROR runs the ramp backwards: with width 200, x = 250 shows
			// the color of x = 150. Needs at least 2 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0,0,width, 0, colors[0], colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0,width, 0, colors[0], colors[1], Shader.TileMode.MIRROR);
				// ComposeShader takes the first shader as the destination and the second as the
				// source of the PorterDuff mode, so swapping a and b changes the result for
				// asymmetric modes such as SRC_OVER. The same argument order is used in every
				// two-layer entry below.
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> diagonal
		shaders[2]= new ShaderStrategy()
		{
			// Both layers run along the main diagonal from (0,0) to (width,height). A pixel's
			// color comes from its projection t = (x*width + y*height) / (width² + height²); on a
			// 400×300 area the corner (400,0) lands at t = 160000 / 250000 = 0.64, closer to
			// colors[1].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, colors[0], colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0, 0, width, height, colors[0], colors[1], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> height
		shaders[3]= new ShaderStrategy()
		{
			// The end point (0,height) makes the ramp vertical, so each row is one color:
			// colors[0] on y = 0 and colors[1] on y = height. Both layers carry the same two
			// colors, and MIRROR reflects the ramp above 0 and below height.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0,0, 0,height, colors[0], colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0,height, colors[0], colors[1], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> diagonal
		shaders[4]= new ShaderStrategy()
		{
			// Starts at the top-right corner and ends at the bottom-left, so colors[0] sits at
			// (width,0) and colors[1] at (0,height). The other two corners land at t =
			// width²/(width²+height²) for (0,0) and t = height²/(width²+height²) for
			// (width,height), which match only on a square area.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(width, 0, 0, height, colors[0], colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, colors[0], colors[1], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[5]= new ShaderStrategy()
		{
			// Crosses two different ramps: colors[0]→colors[1] on the main diagonal and
			// colors[2]→colors[3] on the anti-diagonal. At the top-left corner the first layer
			// gives colors[0] while the second sits at its width²/(width²+height²) point, so each
			// corner mixes a different pair. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, colors[0], colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, colors[2], colors[3], Shader.TileMode.MIRROR);
				// The source layer starts at (width,0), so its colors[2] end sits in the top-right
				// corner while the destination's colors[0] sits top-left.
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width and [0..1] -> height
		shaders[6]= new ShaderStrategy()
		{
			// The destination varies only with x and the source only with y, so every pixel pairs
			// one horizontal color with one vertical color: (0,0) combines colors[0] with
			// colors[2], and (width,height) combines colors[1] with colors[3]. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, 0, colors[0], colors[1], Shader.TileMode.MIRROR);
				// Starting at (0,0) and ending at (0,height) keeps this layer independent of x.
				Shader b = new LinearGradient(0,0,0, height, colors[2], colors[3], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> diag / 2 and [0..1] -> diag / 2 and map [0..1] -> diag / 2 and [0..1] -> diag / 2
		shaders[7]= new ShaderStrategy()
		{
			// Both ramps end at the centre point; MIRROR then reflects them, so the first layer
			// returns to colors[0] at (width,height) and the second to colors[2] at (0,height).
			// Integer division floors odd sizes: width 401 and height 301 give a centre of
			// (200,150).
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/2, height/2, colors[0], colors[1], Shader.TileMode.MIRROR);
				// Starts at the top-right corner, so the two ramps converge on the centre from
				// opposite top corners.
				Shader b = new LinearGradient(width, 0, width/2, height/2, colors[2], colors[3], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[8]= new ShaderStrategy()
		{
			// Four evenly spaced stops per layer, at 0, 1/3, 2/3 and 1: colors[0..3] along the
			// main diagonal and colors[4..7] along the anti-diagonal, so the array needs 8
			// entries. On a 300×300 area the diagonal is about 424 px, which puts a stop roughly
			// every 141 px.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{

				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				// Uses the same positions array as the first layer; only the colors and the
				// direction differ.
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[9]= new ShaderStrategy()
		{
			// The same two crossed diagonals with six stops each, spaced 1/5 apart. The positions
			// array must stay the same length as its colors array, or LinearGradient throws
			// IllegalArgumentException. Reads colors[0..5] and colors[6..11], so at least 12
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{

				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[10]= new ShaderStrategy()
		{
			// Eight stops per layer at k/7 for k = 0..7, about 0.143 apart. colors[0..7] drive the
			// main diagonal and colors[8..15] the anti-diagonal; a 16-entry array is the minimum,
			// and any further entries are not read.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{

				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[11]= new ShaderStrategy()
		{
			// Twelve stops per layer at k/11, so neighbouring colors sit about 0.091 of the
			// diagonal apart; on an 1100 px diagonal that is 100 px per step. colors[0..11] feed
			// the main-diagonal layer and colors[12..23] the anti-diagonal layer; needs 24 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0],colors[1],colors[2],colors[3],colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[12],colors[13],colors[14],colors[15],colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[12]= new ShaderStrategy()
		{
			// Sixteen stops per layer at k/15; the first layer uses colors[0..15] and the second
			// colors[16..31], so a 32-entry array is required. Every corner of the area projects
			// to a t between 0 and 1 on both diagonals, so MIRROR takes effect only outside the
			// width by height box.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
					Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0],colors[1],colors[2],colors[3],colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);

				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[13]= new ShaderStrategy()
		{
			// Twenty-four stops per layer at k/23: colors[0..23] along the main diagonal and
			// colors[24..47] along the anti-diagonal, 48 colors in all. Colors and positions are
			// written out by hand, so adding a color means adding one matching position to keep
			// the lengths equal.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{

				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 1f / 23, 2f / 23, 3f / 23, 4f / 23, 5f / 23, 6f / 23, 7f / 23, 8f / 23, 9f / 23, 10f / 23, 11f / 23, 12f / 23, 13f / 23, 14f / 23, 15f / 23, 16f / 23, 17f / 23, 18f / 23, 19f / 23, 20f / 23, 21f / 23, 22f / 23, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47]}, new float[]{0, 1f / 23, 2f / 23, 3f / 23, 4f / 23, 5f / 23, 6f / 23, 7f / 23, 8f / 23, 9f / 23, 10f / 23, 11f / 23, 12f / 23, 13f / 23, 14f / 23, 15f / 23, 16f / 23, 17f / 23, 18f / 23, 19f / 23, 20f / 23, 21f / 23, 22f / 23, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[14]= new ShaderStrategy()
		{
			// Thirty-two stops per layer at k/31. The split between layers is at index 32:
			// colors[0..31] for the destination and colors[32..63] for the source, so the array
			// must hold 64 colors; a shorter one fails with ArrayIndexOutOfBoundsException before
			// any shader is built.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0],colors[1],colors[2],colors[3],colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f / 31, 2f / 31, 3f/31, 4f / 31, 5f/31, 6f/31,7f/31, 8f/31, 9f/31, 10f/31, 11f/31, 12f/31, 13f/31, 14f/31, 15f/31, 16f/31, 17f/31, 18f/31, 19f/31, 20f/31, 21f/31, 22f/31, 23f/31, 24f/31, 25f/31, 26f/31, 27f/31, 28f/31, 29f/31, 30f/31, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63]}, new float[]{0, 1f / 31, 2f / 31, 3f/31, 4f / 31, 5f/31, 6f/31,7f/31, 8f/31, 9f/31, 10f/31, 11f/31, 12f/31, 13f/31, 14f/31, 15f/31, 16f/31, 17f/31, 18f/31, 19f/31, 20f/31, 21f/31, 22f/31, 23f/31, 24f/31, 25f/31, 26f/31, 27f/31, 28f/31, 29f/31, 30f/31, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[15]= new ShaderStrategy()
		{
			// Forty-eight stops per layer at k/47, about 0.0213 apart; on a 470 px diagonal that
			// is 10 px between stops. colors[0..47] feed the main diagonal and colors[48..95] the
			// anti-diagonal, so 96 colors are needed.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0],colors[1],colors[2],colors[3],colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47]}, new float[]{0, 1f / 47, 2f / 47, 3f/47, 4f / 47, 5f/47, 6f/47,7f/47, 8f/47, 9f/47, 10f/47, 11f/47, 12f/47, 13f/47, 14f/47, 15f/47, 16f/47, 17f/47, 18f/47, 19f/47, 20f/47, 21f/47, 22f/47, 23f/47, 24f/47, 25f/47, 26f/47, 27f/47, 28f/47, 29f/47, 30f/47, 31f/47, 32f/47, 33f/47, 34f/47, 35f/47, 36f/47, 37f/47, 38f/47, 39f/47, 40f/47, 41f/47, 42f/47, 43f/47, 44f/47, 45f / 47,46f/47, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95]}, new float[]{0, 1f / 47, 2f / 47, 3f/47, 4f / 47, 5f/47, 6f/47,7f/47, 8f/47, 9f/47, 10f/47, 11f/47, 12f/47, 13f/47, 14f/47, 15f/47, 16f/47, 17f/47, 18f/47, 19f/47, 20f/47, 21f/47, 22f/47, 23f/47, 24f/47, 25f/47, 26f/47, 27f/47, 28f/47, 29f/47, 30f/47, 31f/47, 32f/47, 33f/47, 34f/47, 35f/47, 36f/47, 37f/47, 38f/47, 39f/47, 40f/47, 41f/47, 42f/47, 43f/47, 44f/47, 45f / 47,46f/47, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[16]= new ShaderStrategy()
		{
			// Sixty-four stops per layer at k/63, the densest of this diagonal group.
			// colors[0..63] go to the main diagonal and colors[64..127] to the anti-diagonal,
			// using a 128-entry array in full. Each call allocates a fresh colors array and
			// positions array for each layer.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0],colors[1],colors[2],colors[3],colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63]}, new float[]{0, 1f / 63, 2f / 63, 3f/63, 4f / 63, 5f/63, 6f/63,7f/63, 8f/63, 9f/63, 10f/63, 11f/63, 12f/63, 13f/63, 14f/63, 15f/63, 16f/63, 17f/63, 18f/63, 19f/63, 20f/63, 21f/63, 22f/63, 23f/63, 24f/63, 25f/63, 26f/63, 27f/63, 28f/63, 29f/63, 30f/63, 31f/63, 32f/63, 33f/63, 34f/63, 35f/63, 36f/63, 37f/63, 38f/63, 39f/63, 40f/63, 41f/63, 42f/63, 43f/63, 44f/63, 45f / 63,46f/63,47f/63,48f/63,49f/63,50f/63,51f/63,52f/63,53f/63,54f/63,55f/63,56f/63,57f/63,58f/63,59f/63,60f/63,61f/63,62f/63, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127]}, new float[]{0, 1f / 63, 2f / 63, 3f/63, 4f / 63, 5f/63, 6f/63,7f/63, 8f/63, 9f/63, 10f/63, 11f/63, 12f/63, 13f/63, 14f/63, 15f/63, 16f/63, 17f/63, 18f/63, 19f/63, 20f/63, 21f/63, 22f/63, 23f/63, 24f/63, 25f/63, 26f/63, 27f/63, 28f/63, 29f/63, 30f/63, 31f/63, 32f/63, 33f/63, 34f/63, 35f/63, 36f/63, 37f/63, 38f/63, 39f/63, 40f/63, 41f/63, 42f/63, 43f/63, 44f/63, 45f / 63,46f/63,47f/63,48f/63,49f/63,50f/63,51f/63,52f/63,53f/63,54f/63,55f/63,56f/63,57f/63,58f/63,59f/63,60f/63,61f/63,62f/63, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};



		// multi stop. map [0..1] -> width /4 and [0..1] -> width /4   and map [0..1] -> height /4 and [0..1] -> height /4
		shaders[17]= new ShaderStrategy()
		{
			// Four-stop layers squeezed into a quarter-size segment: (0,0)→(width/4,height/4) for
			// colors[0..3] and (width/4,0)→(0,height/4) for colors[4..7]. MIRROR tiles the pattern
			// back and forth, so on an 800×400 area the main-diagonal layer spans four segments
			// from corner to corner, since (800,400) sits at t = 4.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/4, height/4, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				// Starts at (width/4,0), so this short segment leans the other way and its tiles
				// cross those of the first layer.
				Shader b = new LinearGradient(width/4, 0, 0, height/4, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[18]= new ShaderStrategy()
		{
			// The same layout cut to one twelfth: width 1200 and height 600 give end points
			// (100,50), so the mirrored pattern runs twelve segments from (0,0) to the far corner.
			// Reads colors[0..7].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and [0..1] -> width /16   and map [0..1] -> height /16 and [0..1] -> height /16
		shaders[19]= new ShaderStrategy()
		{
			// Segments of one sixteenth: width 320 and height 480 give (20,30) as the first end
			// point. Integer division truncates, so sizes under 16 make the end coordinate 0 on
			// that axis. Reads colors[0..7].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/16, height/16, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/16, 0, 0, height/16, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[20]= new ShaderStrategy()
		{
			// One twenty-fourth of the size: width 480 gives width/24 = 20, so the segment's x
			// extent is 20 px before the pattern mirrors. A width of 23 or less gives 0 on the x
			// axis. Needs 8 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /64 and [0..1] -> width /64   and map [0..1] -> height /64 and [0..1] -> height /64
		shaders[21]= new ShaderStrategy()
		{
			// The finest of this group, width/64 and height/64. For a 1080×1920 area the end
			// points are (16,30), since 1080/64 truncates to 16, so the mirrored four-color
			// pattern becomes a fine diagonal texture. Width under 64 gives an x extent of 0.
			// Needs 8 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/64, height/64, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/64, 0, 0, height/64, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /6 and [0..1] -> width /6   and map [0..1] -> height /6 and [0..1] -> height /6
		shaders[22]= new ShaderStrategy()
		{
			// Six evenly spaced stops at k/5 on segments one sixth of the size; colors[0..5] on
			// the main-diagonal segment and colors[6..11] on the anti-diagonal one. For 600×300
			// the first segment ends at (100,50) and the second starts at (100,0).
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/6, height/6, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/6, 0, 0, height/6, new int[]{colors[6],colors[7],colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[23]= new ShaderStrategy()
		{
			// Six stops over a twelfth of the size: 1200×1200 gives segments of 100 px on each
			// axis, so the mirrored six-color pattern spans twelve segments along the diagonal.
			// Needs 12 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[6],colors[7],colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /18 and [0..1] -> width /18   and map [0..1] -> height /18 and [0..1] -> height /18
		shaders[24]= new ShaderStrategy()
		{
			// Six stops over an eighteenth: width 360 gives width/18 = 20. The second layer runs
			// from (width/18,0) to (0,height/18), so the two short segments cross and their
			// mirrored tiles meet at an angle. Needs 12 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/18, height/18, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/18, 0, 0, height/18, new int[]{colors[6],colors[7],colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[25]= new ShaderStrategy()
		{
			// Six stops over a twenty-fourth of the size; width 240 gives 10, so each of the five
			// color steps covers 2 px of x extent before the pattern mirrors. Needs 12 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[6],colors[7],colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 5, 2f / 5,3f/5, 4f / 5, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /8 and [0..1] -> width /8   and map [0..1] -> height /8 and [0..1] -> height /8
		shaders[26]= new ShaderStrategy()
		{
			// Eight stops at k/7 on segments one eighth of the size: colors[0..7] for the first
			// layer and colors[8..15] for the second. On 800×800 the end points are (100,100),
			// giving eight mirrored segments from corner to corner.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/8, height/8, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/8, 0, 0, height/8, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[27]= new ShaderStrategy()
		{
			// Eight stops over a twelfth; width 960 gives 80. Both segments share that extent, so
			// the two crossing tile patterns have the same period. Needs 16 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /16 and [0..1] -> width /16   and map [0..1] -> height /16 and [0..1] -> height /16
		shaders[28]= new ShaderStrategy()
		{
			// Eight stops over a sixteenth; width 1600 gives 100, so each of the seven intervals
			// between stops covers about 14 px of x extent. Needs 16 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/16, height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/16, 0, 0, height/16, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[29]= new ShaderStrategy()
		{
			// Eight stops over a twenty-fourth; width 720 gives 30. Sizes under 24 collapse that
			// axis to 0. Reads colors[0..15].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f / 7, 2f / 7,3f/7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /8 and [0..1] -> width /8   and map [0..1] -> height /8 and [0..1] -> height /8
		shaders[30]= new ShaderStrategy()
		{
			// Twelve stops at k/11 on eighth-size segments; colors[0..11] and colors[12..23] feed
			// the two layers, so 24 colors are needed. A width of 880 gives a 110 px segment, 10
			// px per color step.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/8, height/8, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/8, 0, 0, height/8, new int[]{colors[12],colors[13],colors[14],colors[15], colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[31]= new ShaderStrategy()
		{
			// Twelve stops over a twelfth; width 1320 gives 110. MIRROR makes consecutive tiles
			// run from the first stop to the last and then back, so no hard edge appears where one
			// tile ends. Needs 24 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[12],colors[13],colors[14],colors[15], colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /16 and [0..1] -> width /16   and map [0..1] -> height /16 and [0..1] -> height /16
		shaders[32]= new ShaderStrategy()
		{
			// Twelve stops over a sixteenth; width 1760 gives 110, the same tile size entry 31
			// reaches at width 1320. Needs 24 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/16, height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/16, 0, 0, height/16, new int[]{colors[12],colors[13],colors[14],colors[15], colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[33]= new ShaderStrategy()
		{
			// Twelve stops over a twenty-fourth; width 480 gives 20, leaving under 2 px of x
			// extent per color step (20 / 11 ≈ 1.8). Needs 24 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[12],colors[13],colors[14],colors[15], colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 1f / 11, 2f / 11,  3f/ 11, 4f / 11, 5f/ 11, 6f/11, 7f / 11, 8f/ 11, 9f/11, 10f/11, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /8 and [0..1] -> width /8   and map [0..1] -> height /8 and [0..1] -> height /8
		shaders[34]= new ShaderStrategy()
		{
			// Sixteen stops at k/15 on eighth-size segments; colors[0..15] and colors[16..31], 32
			// colors in all. Width 1200 gives 150, so each step covers 10 px of x extent.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/8, height/8, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/8, 0, 0, height/8, new int[]{colors[16],colors[17],colors[18],colors[19], colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[35]= new ShaderStrategy()
		{
			// Sixteen stops over a twelfth: width 1800 gives 150. The same 16-entry positions
			// array is written once per layer and must keep matching the 16 colors each layer
			// reads.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[16],colors[17],colors[18],colors[19], colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /16 and [0..1] -> width /16   and map [0..1] -> height /16 and [0..1] -> height /16
		shaders[36]= new ShaderStrategy()
		{
			// Sixteen stops over a sixteenth; width 2400 gives 150. Needs 32 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/16, height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/16, 0, 0, height/16, new int[]{colors[16],colors[17],colors[18],colors[19], colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[37]= new ShaderStrategy()
		{
			// Sixteen stops over a twenty-fourth; width 720 gives 30, so the 15 intervals get 2 px
			// of x extent each. Needs 32 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[16],colors[17],colors[18],colors[19], colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};



		// map [0..1] -> width /2 and [0..1] -> width /2   and [0..1] -> width and map [0..1] -> height /2 and [0..1] -> height /2 and [0..1] -> height
		shaders[38]= new ShaderStrategy()
		{
			// Geometry of entry 7 with REPEAT instead of MIRROR: past the centre each ramp
			// restarts, so a sharp edge appears along the line where the first layer jumps from
			// colors[1] back to colors[0]. On 400×200 that edge passes through (200,100). Needs 4
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/2, height/2, colors[0], colors[1], Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, width/2, height/2, colors[2], colors[3], Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[39]= new ShaderStrategy()
		{
			// The duplicated position 0.5 makes a hard stop: the first half ramps
			// colors[0]→colors[1], then the color jumps to colors[2] and ramps to colors[3].
			// REPEAT adds another edge where colors[3] returns to colors[0]. colors[4..7] build
			// the crossing layer; needs 8.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{

				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[40]= new ShaderStrategy()
		{
			// Four bands per layer, each a quarter long, built from stop pairs at 0.25, 0.5 and
			// 0.75; in the first layer band k ramps colors[2k] to colors[2k+1]. Passing equal
			// colors within a pair yields flat stripes. Reads colors[0..7] and colors[8..15].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};
		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[41]= new ShaderStrategy()
		{
			// Six bands per layer at sixths; the first layer reads colors[0..11] and the second
			// colors[12..23]. On a 600 px diagonal each band is 100 px long, with a hard edge at
			// every band border.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f/6, 1f/6, 2f/6, 2f/6, 3f/6, 3f/6, 4f/6, 4f/6, 5f/6, 5f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 1f/6, 1f/6, 2f/6, 2f/6, 3f/6, 3f/6, 4f/6, 4f/6, 5f/6, 5f/6, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[42]= new ShaderStrategy()
		{
			// Eight bands per layer at eighths, from colors[0..15] and colors[16..31], so 32
			// colors. On a 400 px diagonal each band spans 50 px.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8, 5f/8, 5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8, 5f/8, 5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[43]= new ShaderStrategy()
		{
			// Sixteen bands per layer at sixteenths; colors[0..31] and colors[32..63], 64 in all.
			// The hard edges fall every 1/16 of the diagonal, 25 px on a 400 px diagonal.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f/16, 1f/16, 2f/16, 2f/16, 3f/16, 3f/16, 4f/16, 4f/16, 5f/16, 5f/16, 6f/16, 6f/16, 7f/16, 7f/16, 8f/16, 8f/16, 9f/16, 9f/16, 10f/16, 10f/16, 11f/16, 11f/16, 12f/16, 12f/16, 13f/16, 13f/16, 14f/16, 14f/16, 15f/16, 15f/16, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63]}, new float[]{0, 1f/16, 1f/16, 2f/16, 2f/16, 3f/16, 3f/16, 4f/16, 4f/16, 5f/16, 5f/16, 6f/16, 6f/16, 7f/16, 7f/16, 8f/16, 8f/16, 9f/16, 9f/16, 10f/16, 10f/16, 11f/16, 11f/16, 12f/16, 12f/16, 13f/16, 13f/16, 14f/16, 14f/16, 15f/16, 15f/16, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[44]= new ShaderStrategy()
		{
			// Twenty-four bands per layer in 1/24 steps; colors[0..47] for the main diagonal and
			// colors[48..95] for the anti-diagonal, 96 colors. The positions list doubles each
			// k/24 for k = 1..23 between the single 0 and 1.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47]}, new float[]{0, 1f/24, 1f/24, 2f/24, 2f/24, 3f/24, 3f/24, 4f/24, 4f/24, 5f/24, 5f/24, 6f/24, 6f/24, 7f/24, 7f/24, 8f/24, 8f/24, 9f/24, 9f/24, 10f/24, 10f/24, 11f/24, 11f/24, 12f/24, 12f/24, 13f/24, 13f/24, 14f/24, 14f/24, 15f/24, 15f/24, 16f/24, 16f/24, 17f/24, 17f/24, 18f/24, 18f/24, 19f/24, 19f/24, 20f/24, 20f/24, 21f/24, 21f/24, 22f/24, 22f/24, 23f/24, 23f/24, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95]}, new float[]{0, 1f/24, 1f/24, 2f/24, 2f/24, 3f/24, 3f/24, 4f/24, 4f/24, 5f/24, 5f/24, 6f/24, 6f/24, 7f/24, 7f/24, 8f/24, 8f/24, 9f/24, 9f/24, 10f/24, 10f/24, 11f/24, 11f/24, 12f/24, 12f/24, 13f/24, 13f/24, 14f/24, 14f/24, 15f/24, 15f/24, 16f/24, 16f/24, 17f/24, 17f/24, 18f/24, 18f/24, 19f/24, 19f/24, 20f/24, 20f/24, 21f/24, 21f/24, 22f/24, 22f/24, 23f/24, 23f/24, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[45]= new ShaderStrategy()
		{
			// Thirty-two bands per layer in 1/32 steps, using colors[0..63] and colors[64..127],
			// the full 128 colors. On a 640 px diagonal every band is 20 px wide.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width, height, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63]}, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32, 5f/32, 5f/32, 6f/32, 6f/32, 7f/32, 7f/32, 8f/32, 8f/32, 9f/32, 9f/32, 10f/32, 10f/32, 11f/32, 11f/32, 12f/32, 12f/32, 13f/32, 13f/32, 14f/32, 14f/32, 15f/32, 15f/32, 16f/32, 16f/32, 17f/32, 17f/32, 18f/32, 18f/32, 19f/32, 19f/32, 20f/32, 20f/32, 21f/32, 21f/32, 22f/32, 22f/32, 23f/32, 23f/32, 24f/32, 24f/32, 25f/32, 25f/32, 26f/32, 26f/32, 27f/32, 27f/32, 28f/32, 28f/32, 29f/32, 29f/32, 30f/32, 30f/32, 31f/32, 31f/32, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, 0, height, new int[]{colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127]}, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32, 5f/32, 5f/32, 6f/32, 6f/32, 7f/32, 7f/32, 8f/32, 8f/32, 9f/32, 9f/32, 10f/32, 10f/32, 11f/32, 11f/32, 12f/32, 12f/32, 13f/32, 13f/32, 14f/32, 14f/32, 15f/32, 15f/32, 16f/32, 16f/32, 17f/32, 17f/32, 18f/32, 18f/32, 19f/32, 19f/32, 20f/32, 20f/32, 21f/32, 21f/32, 22f/32, 22f/32, 23f/32, 23f/32, 24f/32, 24f/32, 25f/32, 25f/32, 26f/32, 26f/32, 27f/32, 27f/32, 28f/32, 28f/32, 29f/32, 29f/32, 30f/32, 30f/32, 31f/32, 31f/32, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /4 and [0..1] -> width /4   and map [0..1] -> height /4 and [0..1] -> height /4
		shaders[46]= new ShaderStrategy()
		{
			// Two-band hard-stop tile on quarter-size segments under REPEAT. Both layers read
			// colors[0..3], so 4 colors suffice and the crossing layers use the same palette. On
			// 400×400 the segments end at (100,100), each band covering half of that.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/4, height/4, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/4, 0, 0, height/4, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[47]= new ShaderStrategy()
		{
			// The same tile over a twelfth of the size; width 1200 gives 100. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /16 and [0..1] -> width /16   and map [0..1] -> height /16 and [0..1] -> height /16
		shaders[48]= new ShaderStrategy()
		{
			// The same tile over a sixteenth; width 800 gives 50, so each of the two bands spans
			// 25 px of x extent. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/16, height/16, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/16, 0, 0, height/16, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[49]= new ShaderStrategy()
		{
			// The same tile over a twenty-fourth; width 480 gives 20. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /64 and [0..1] -> width /64   and map [0..1] -> height /64 and [0..1] -> height /64
		shaders[50]= new ShaderStrategy()
		{
			// The same tile over a sixty-fourth; width 1280 gives 20, and width under 64 gives 0
			// on that axis. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/64, height/64, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/64, 0, 0, height/64, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /6 and [0..1] -> width /6   and map [0..1] -> height /6 and [0..1] -> height /6
		shaders[51]= new ShaderStrategy()
		{
			// Three bands per layer: the positions 0, 2/6, 2/6, 4/6, 4/6, 1 are thirds, with hard
			// edges at 1/3 and 2/3. Segments are one sixth of the size; colors[0..5] and
			// colors[6..11], 12 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/6, height/6, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 2f/6, 2f/6, 4f/6, 4f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/6, 0, 0, height/6, new int[]{colors[6],colors[7],colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 2f/6, 2f/6, 4f/6, 4f/6, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[52]= new ShaderStrategy()
		{
			// Three-band tile over a twelfth; width 1200 gives 100, so each band covers about 33
			// px of x extent. Needs 12 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 2f/6, 2f/6, 4f/6, 4f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[6],colors[7],colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 2f/6, 2f/6, 4f/6, 4f/6, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /18 and [0..1] -> width /18   and map [0..1] -> height /18 and [0..1] -> height /18
		shaders[53]= new ShaderStrategy()
		{
			// Three-band tile over an eighteenth; width 540 gives 30, 10 px per band. Needs 12
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/18, height/18, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 2f/6, 2f/6, 4f/6, 4f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/18, 0, 0, height/18, new int[]{colors[6],colors[7],colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 2f/6, 2f/6, 4f/6, 4f/6, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[54]= new ShaderStrategy()
		{
			// Three-band tile over a twenty-fourth; width 720 gives 30. Needs 12 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5]}, new float[]{0, 2f/6, 2f/6, 4f/6, 4f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[6],colors[7],colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 2f/6, 2f/6, 4f/6, 4f/6, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[55]= new ShaderStrategy()
		{
			// Four bands per layer; positions written as 2/8, 4/8 and 6/8 are quarters. Segments
			// are a twelfth of the size; colors[0..7] and colors[8..15], 16 colors. Width 960
			// gives 80, 20 px per band.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 2f/8, 2f/8, 4f/8, 4f/8, 6f/8, 6f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 2f/8, 2f/8, 4f/8, 4f/8, 6f/8, 6f/8, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /16 and [0..1] -> width /16   and map [0..1] -> height /16 and [0..1] -> height /16
		shaders[56]= new ShaderStrategy()
		{
			// Four-band tile over a sixteenth; width 1280 gives 80. Needs 16 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/16, height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 2f/8, 2f/8, 4f/8, 4f/8, 6f/8, 6f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/16, 0, 0, height/16, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 2f/8, 2f/8, 4f/8, 4f/8, 6f/8, 6f/8, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[57]= new ShaderStrategy()
		{
			// Four-band tile over a twenty-fourth; width 480 gives 20, 5 px per band. Needs 16
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 2f/8, 2f/8, 4f/8, 4f/8, 6f/8, 6f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 2f/8, 2f/8, 4f/8, 4f/8, 6f/8, 6f/8, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /8 and [0..1] -> width /8   and map [0..1] -> height /8 and [0..1] -> height /8
		shaders[58]= new ShaderStrategy()
		{
			// Six bands per layer; the twelfths 2/12 through 10/12 are sixths. Eighth-size
			// segments; colors[0..11] and colors[12..23], 24 colors. Width 480 gives 60, 10 px per
			// band.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/8, height/8, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 2f/12, 2f/12,  4f/ 12, 4f / 12, 6f/ 12, 6f/12, 8f / 12, 8f/ 12, 10f/12, 10f/12, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/8, 0, 0, height/8, new int[]{colors[12],colors[13],colors[14],colors[15], colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 2f/12, 2f/12,  4f/ 12, 4f / 12, 6f/ 12, 6f/12, 8f / 12, 8f/ 12, 10f/12, 10f/12, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[59]= new ShaderStrategy()
		{
			// Six-band tile over a twelfth; width 720 gives 60. Needs 24 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 2f/12, 2f/12,  4f/ 12, 4f / 12, 6f/ 12, 6f/12, 8f / 12, 8f/ 12, 10f/12, 10f/12, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[12],colors[13],colors[14],colors[15], colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 2f/12, 2f/12,  4f/ 12, 4f / 12, 6f/ 12, 6f/12, 8f / 12, 8f/ 12, 10f/12, 10f/12, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /16 and [0..1] -> width /16   and map [0..1] -> height /16 and [0..1] -> height /16
		shaders[60]= new ShaderStrategy()
		{
			// Six-band tile over a sixteenth; width 960 gives 60. Needs 24 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/16, height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 2f/12, 2f/12,  4f/ 12, 4f / 12, 6f/ 12, 6f/12, 8f / 12, 8f/ 12, 10f/12, 10f/12, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/16, 0, 0, height/16, new int[]{colors[12],colors[13],colors[14],colors[15], colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 2f/12, 2f/12,  4f/ 12, 4f / 12, 6f/ 12, 6f/12, 8f / 12, 8f/ 12, 10f/12, 10f/12, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[61]= new ShaderStrategy()
		{
			// Six-band tile over a twenty-fourth; width 1440 gives 60. Needs 24 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 2f/12, 2f/12,  4f/ 12, 4f / 12, 6f/ 12, 6f/12, 8f / 12, 8f/ 12, 10f/12, 10f/12, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[12],colors[13],colors[14],colors[15], colors[16], colors[17], colors[18],colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 2f/12, 2f/12,  4f/ 12, 4f / 12, 6f/ 12, 6f/12, 8f / 12, 8f/ 12, 10f/12, 10f/12, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /8 and [0..1] -> width /8   and map [0..1] -> height /8 and [0..1] -> height /8
		shaders[62]= new ShaderStrategy()
		{
			// Eight bands per layer; the sixteenths 2/16 through 14/16 are eighths. Eighth-size
			// segments; colors[0..15] and colors[16..31], 32 colors. Width 640 gives 80, 10 px per
			// band.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/8, height/8, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 2f/16, 2f/16,  4f/ 16, 4f / 16, 6f/ 16, 6f/16 , 8f / 16, 8f/ 16, 10f/16, 10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/8, 0, 0, height/8, new int[]{colors[16],colors[17],colors[18],colors[19], colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 2f/16, 2f/16,  4f/ 16, 4f / 16, 6f/ 16, 6f/16 , 8f / 16, 8f/ 16, 10f/16, 10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /12 and [0..1] -> width /12   and map [0..1] -> height /12 and [0..1] -> height /12
		shaders[63]= new ShaderStrategy()
		{
			// Eight-band tile over a twelfth; width 960 gives 80. Needs 32 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/12, height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 2f/16, 2f/16,  4f/ 16, 4f / 16, 6f/ 16, 6f/16 , 8f / 16, 8f/ 16, 10f/16, 10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/12, 0, 0, height/12, new int[]{colors[16],colors[17],colors[18],colors[19], colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 2f/16, 2f/16,  4f/ 16, 4f / 16, 6f/ 16, 6f/16 , 8f / 16, 8f/ 16, 10f/16, 10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /16 and [0..1] -> width /16   and map [0..1] -> height /16 and [0..1] -> height /16
		shaders[64]= new ShaderStrategy()
		{
			// Eight-band tile over a sixteenth; width 1280 gives 80. Needs 32 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/16, height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 2f/16, 2f/16,  4f/ 16, 4f / 16, 6f/ 16, 6f/16 , 8f / 16, 8f/ 16, 10f/16, 10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/16, 0, 0, height/16, new int[]{colors[16],colors[17],colors[18],colors[19], colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 2f/16, 2f/16,  4f/ 16, 4f / 16, 6f/ 16, 6f/16 , 8f / 16, 8f/ 16, 10f/16, 10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// map [0..1] -> width /24 and [0..1] -> width /24   and map [0..1] -> height /24 and [0..1] -> height /24
		shaders[65]= new ShaderStrategy()
		{
			// Eight-band tile over a twenty-fourth; width 1920 gives 80. Needs 32 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode)
			{
				Shader a = new LinearGradient(0, 0, width/24, height/24, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 2f/16, 2f/16,  4f/ 16, 4f / 16, 6f/ 16, 6f/16 , 8f / 16, 8f/ 16, 10f/16, 10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/24, 0, 0, height/24, new int[]{colors[16],colors[17],colors[18],colors[19], colors[20], colors[21], colors[22],colors[23],colors[24],colors[25], colors[26], colors[27], colors[28], colors[29] ,colors[30], colors[31]}, new float[]{0, 2f/16, 2f/16,  4f/ 16, 4f / 16, 6f/ 16, 6f/16 , 8f / 16, 8f/ 16, 10f/16, 10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};


		// map [0..1] -> width /2 and [0..1] -> height /2 and mirror
		shaders[66]= new ShaderStrategy() {
			// Horizontal ramp colors[0]→colors[1] ending at x = width/2 and vertical ramp
			// colors[2]→colors[3] ending at y = height/2. MIRROR brings each back, so x = width
			// shows colors[0] again and y = height shows colors[2]: the pattern is symmetric about
			// the centre lines. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/2,0, colors[0], colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height/2, colors[2], colors[3], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and [0..1] -> height and mirror
		shaders[67]= new ShaderStrategy() {
			// Four even stops across the full width from colors[0..3], combined with four down the
			// full height from colors[4..7]. Inside the area both ramps stay within 0..1, so
			// MIRROR matters only outside it. Needs 8 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f/3, 2f/3, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f/3, 2f/3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and [0..1] -> height and mirror
		shaders[68]= new ShaderStrategy() {
			// Eight stops at k/7 horizontally from colors[0..7] and vertically from colors[8..15];
			// width 700 puts a horizontal stop every 100 px. Needs 16 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f/7, 2f/7,3f/7, 4f/7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f/7, 2f/7,3f/7, 4f/7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and [0..1] -> height and mirror
		shaders[69]= new ShaderStrategy() {
			// Sixteen stops at k/15 on each axis: colors[0..15] across, colors[16..31] down.
			// Height 1500 places a vertical stop every 100 px. Needs 32 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f/15, 2f/15,3f/15, 4f/15, 5f/15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height, new int[]{colors[16],colors[17],colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f/15, 2f/15,3f/15, 4f/15, 5f/15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and [0..1] -> height and mirror
		shaders[70]= new ShaderStrategy() {
			// Sixty-four stops at k/63 on each axis: colors[0..63] across the width and
			// colors[64..127] down the height, using all 128 entries. Width 630 gives one stop
			// every 10 px.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63]}, new float[]{0, 1f/63, 2f/63,3f/63, 4f/63, 5f/63, 6f/63, 7f/63, 8f/63, 9f/63, 10f/63, 11f/63, 12f/63, 13f/63, 14f/63, 15f/63, 16f/63, 17f/63, 18f/63, 19f/63, 20f/63, 21f/63, 22f/63, 23f/63, 24f/63, 25f/63, 26f/63, 27f/63, 28f/63, 29f/63, 30f/63, 31f/63,32f/63, 33f/63, 34f/63, 35f/63, 36f/63, 37f/63, 38f/63, 39f/63, 40f/63, 41f/63, 42f/63, 43f/63, 44f/63, 45f/63, 46f/63, 47f/63, 48f/63, 49f/63, 50f/63, 51f/63, 52f/63, 53f/63, 54f/63, 55f/63, 56f/63, 57f/63, 58f/63, 59f/63, 60f/63, 61f/63, 62f/63, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height, new int[]{colors[64],colors[65],colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92],colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127]}, new float[]{0, 1f/63, 2f/63,3f/63, 4f/63, 5f/63, 6f/63, 7f/63, 8f/63, 9f/63, 10f/63, 11f/63, 12f/63, 13f/63, 14f/63, 15f/63, 16f/63, 17f/63, 18f/63, 19f/63, 20f/63, 21f/63, 22f/63, 23f/63, 24f/63, 25f/63, 26f/63, 27f/63, 28f/63, 29f/63, 30f/63, 31f/63,32f/63, 33f/63, 34f/63, 35f/63, 36f/63, 37f/63, 38f/63, 39f/63, 40f/63, 41f/63, 42f/63, 43f/63, 44f/63, 45f/63, 46f/63, 47f/63, 48f/63, 49f/63, 50f/63, 51f/63, 52f/63, 53f/63, 54f/63, 55f/63, 56f/63, 57f/63, 58f/63, 59f/63, 60f/63, 61f/63, 62f/63, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		///DUAL REPEAT GRADIENTS
		// map [0..1] -> width /2 and repeat and [0..1] -> height /2 and repeat
		shaders[71]= new ShaderStrategy() {
			// Like entry 66 but with REPEAT: each ramp restarts at the centre line instead of
			// reflecting, so a hard edge runs down x = width/2 and across y = height/2, where
			// colors[1] meets colors[0] and colors[3] meets colors[2]. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/2,0, colors[0], colors[1], Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height/2, colors[2], colors[3], Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and [0..1] -> height and repeat
		shaders[72]= new ShaderStrategy() {
			// Two hard-stop bands per axis: across the width colors[0]→colors[1] then
			// colors[2]→colors[3], edge at x = width/2; down the height colors[4..7], edge at y =
			// height/2. Together they split the area into four quadrants. Needs 8 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and [0..1] -> height and repeat
		shaders[73]= new ShaderStrategy() {
			// Four bands per axis, edges at quarter widths and quarter heights, giving a 4×4 grid
			// of cells. colors[0..7] across, colors[8..15] down; needs 16.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, new int[]{colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and [0..1] -> height and repeat
		shaders[74]= new ShaderStrategy() {
			// Twenty-four bands per axis in 1/24 steps, a 24×24 grid; colors[0..47] across and
			// colors[48..95] down. Width 480 gives 20 px columns. Needs 96 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7],colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47]}, new float[]{0, 1f/24, 1f/24, 2f/24, 2f/24, 3f/24, 3f/24, 4f/24, 4f/24,5f/24,5f/24, 6f/24, 6f/24, 7f/24, 7f/24,8f/24,8f/24,9f/24,9f/24,10f/24,10f/24,11f/24,11f/24,12f/24,12f/24,13f/24,13f/24,14f/24,14f/24,15f/24,15f/24,16f/24,16f/24,17f/24,17f/24,18f/24,18f/24,19f/24,19f/24,20f/24,20f/24,21f/24,21f/24,22f/24,22f/24,23f/24,23f/24, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, new int[]{colors[48],colors[49],colors[50], colors[51], colors[52], colors[53], colors[54], colors[55],colors[56],colors[57],colors[58], colors[59], colors[60], colors[61], colors[62],colors[63], colors[64], colors[65], colors[66], colors[67],colors[68],colors[69],colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95] }, new float[]{0, 1f/24, 1f/24, 2f/24, 2f/24, 3f/24, 3f/24, 4f/24, 4f/24,5f/24,5f/24, 6f/24, 6f/24, 7f/24, 7f/24,8f/24,8f/24,9f/24,9f/24,10f/24,10f/24,11f/24,11f/24,12f/24,12f/24,13f/24,13f/24,14f/24,14f/24,15f/24,15f/24,16f/24,16f/24,17f/24,17f/24,18f/24,18f/24,19f/24,19f/24,20f/24,20f/24,21f/24,21f/24,22f/24,22f/24,23f/24,23f/24, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and [0..1] -> height and repeat
		shaders[75]= new ShaderStrategy() {
			// Thirty-two bands per axis, a 32×32 grid; colors[0..63] across and colors[64..127]
			// down. Height 640 gives 20 px rows. Uses all 128 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63]}, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32,5f/32,5f/32, 6f/32, 6f/32, 7f/32, 7f/32,8f/32,8f/32,9f/32,9f/32,10f/32,10f/32,11f/32,11f/32,12f/32,12f/32,13f/32,13f/32,14f/32,14f/32,15f/32,15f/32,16f/32,16f/32,17f/32,17f/32,18f/32,18f/32,19f/32,19f/32,20f/32,20f/32,21f/32,21f/32,22f/32,22f/32,23f/32,23f/32,24f/32,24f/32,25f/32,25f/32,26f/32,26f/32,27f/32,27f/32,28f/32,28f/32,29f/32,29f/32,30f/32,30f/32,31f/32,31f/32, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, new int[]{colors[64],colors[65],colors[66], colors[67], colors[68], colors[69], colors[70], colors[71],colors[72],colors[73],colors[74], colors[75], colors[76], colors[77], colors[78],colors[79], colors[80], colors[81], colors[82], colors[83],colors[84],colors[85],colors[86], colors[87], colors[88], colors[89], colors[90],colors[91],colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32,5f/32,5f/32, 6f/32, 6f/32, 7f/32, 7f/32,8f/32,8f/32,9f/32,9f/32,10f/32,10f/32,11f/32,11f/32,12f/32,12f/32,13f/32,13f/32,14f/32,14f/32,15f/32,15f/32,16f/32,16f/32,17f/32,17f/32,18f/32,18f/32,19f/32,19f/32,20f/32,20f/32,21f/32,21f/32,22f/32,22f/32,23f/32,23f/32,24f/32,24f/32,25f/32,25f/32,26f/32,26f/32,27f/32,27f/32,28f/32,28f/32,29f/32,29f/32,30f/32,30f/32,31f/32,31f/32, 1}, Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};


		///SINGLE REPEAT GRADIENT


		// multi stop. map [0..1] -> width and mirror
		shaders[76]= new ShaderStrategy() {
			// Four hard-stop columns across the width from colors[0..7] under REPEAT, composed
			// with a smooth vertical ramp colors[8]→colors[9] under MIRROR, so each column is
			// combined with a color that changes from top to bottom. Needs 10 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				// A two-color ramp over the full height; MIRROR never reflects inside the area
				// because y stays within 0..height.
				Shader b = new LinearGradient(0,0, 0, height, colors[8],colors[9] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and mirror
		shaders[77]= new ShaderStrategy() {
			// Eight columns from colors[0..15] combined with the vertical ramp
			// colors[16]→colors[17]. Width 800 gives 100 px columns. Needs 18 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7],colors[8],colors[9],colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[16],colors[17] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and repeat
		shaders[78]= new ShaderStrategy() {
			// Returns the horizontal gradient alone, so mode and height are not used. The
			// positions 2/16, 4/16 up to 14/16 are eighths: eight hard-stop columns built from
			// colors[0..15]. Needs 16 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 2f/16, 2f/16, 4f/16, 4f/16, 6f/16, 6f/16, 8f/16, 8f/16,10f/16,10f/16, 12f/16, 12f/16, 14f/16, 14f/16, 1}, Shader.TileMode.REPEAT);
				// No ComposeShader here: the single gradient is returned as is.
				return a;
			}
		};

		// mulit stop. map [0..1] -> width and mirror
		shaders[79]= new ShaderStrategy() {
			// Sixteen columns from colors[0..31], each k/16 written twice, combined with a
			// vertical ramp colors[32]→colors[33]. Width 1600 gives 100 px columns. Needs 34
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31] }, new float[]{0, 1f/16, 1f/16, 2f/16, 2f/16, 3f/16, 3f/16, 4f/16, 4f/16,5f/16,5f/16, 6f/16, 6f/16, 7f/16, 7f/16,8f/16,8f/16,9f/16,9f/16,10f/16,10f/16,11f/16,11f/16,12f/16,12f/16,13f/16,13f/16,14f/16,14f/16,15f/16,15f/16, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height,colors[32],colors[33] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and finish
		shaders[80]= new ShaderStrategy() {
			// The same sixteen columns as entry 79 returned without a second layer; mode and
			// height are ignored and only colors[0..31] are read.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31] }, new float[]{0, 1f/16, 1f/16, 2f/16, 2f/16, 3f/16, 3f/16, 4f/16, 4f/16,5f/16,5f/16, 6f/16, 6f/16, 7f/16, 7f/16,8f/16,8f/16,9f/16,9f/16,10f/16,10f/16,11f/16,11f/16,12f/16,12f/16,13f/16,13f/16,14f/16,14f/16,15f/16,15f/16, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width and repeat
		shaders[81]= new ShaderStrategy() {
			// Thirty-two columns from colors[0..63] combined with the vertical ramp
			// colors[64]→colors[65]. Width 640 gives 20 px columns. Needs 66 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63] }, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32,5f/32,5f/32, 6f/32, 6f/32, 7f/32, 7f/32,8f/32,8f/32,9f/32,9f/32,10f/32,10f/32,11f/32,11f/32,12f/32,12f/32,13f/32,13f/32,14f/32,14f/32,15f/32,15f/32,16f/32,16f/32,17f/32,17f/32,18f/32,18f/32,19f/32,19f/32,20f/32,20f/32,21f/32,21f/32,22f/32,22f/32,23f/32,23f/32,24f/32,24f/32,25f/32,25f/32,26f/32,26f/32,27f/32,27f/32,28f/32,28f/32,29f/32,29f/32,30f/32,30f/32,31f/32,31f/32, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[64],colors[65] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and finish
		shaders[82]= new ShaderStrategy() {
			// Thirty-two columns from colors[0..63] with no second layer; mode and height are
			// unused.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63] }, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32,5f/32,5f/32, 6f/32, 6f/32, 7f/32, 7f/32,8f/32,8f/32,9f/32,9f/32,10f/32,10f/32,11f/32,11f/32,12f/32,12f/32,13f/32,13f/32,14f/32,14f/32,15f/32,15f/32,16f/32,16f/32,17f/32,17f/32,18f/32,18f/32,19f/32,19f/32,20f/32,20f/32,21f/32,21f/32,22f/32,22f/32,23f/32,23f/32,24f/32,24f/32,25f/32,25f/32,26f/32,26f/32,27f/32,27f/32,28f/32,28f/32,29f/32,29f/32,30f/32,30f/32,31f/32,31f/32, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width and mirror
		shaders[83]= new ShaderStrategy() {
			// Sixty-four columns from all 128 colors, each k/64 written twice. Width 640 gives 10
			// px columns.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1},Shader.TileMode.REPEAT);
				// Reads only the first and last entries, colors[0] and colors[127], already inside
				// the first layer's range, so this entry needs no more than 128 colors.
				Shader b = new LinearGradient(0,0, 0, height, colors[0],colors[127] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and finish
		shaders[84]= new ShaderStrategy() {
			// Sixty-four columns from colors[0..127] returned alone; mode and height are unused.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1},Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width /4 and repeat
		shaders[85]= new ShaderStrategy() {
			// Two-band tile a quarter of the width long: width 400 gives a 100 px period with a
			// hard edge every 50 px, repeating four times across. The vertical ramp
			// colors[4]→colors[5] is the source layer. Needs 6 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/4,0, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height,colors[4],colors[5], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /4 and finish
		shaders[86]= new ShaderStrategy() {
			// The quarter-width two-band tile of entry 85 returned alone; reads colors[0..3] and
			// ignores mode and height.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width/4,0, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width /16 and repeat
		shaders[87]= new ShaderStrategy() {
			// Two-band tile a sixteenth of the width long; width 320 gives a 20 px period, sixteen
			// repeats across. Combined with the vertical ramp colors[4]→colors[5]; needs 6 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,0, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height,colors[4],colors[5], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and finish
		shaders[88]= new ShaderStrategy() {
			// The sixteenth-width two-band tile alone; reads colors[0..3] and ignores mode and
			// height. A width under 16 makes the end x 0, the same as the start.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0,width/16,0, new int[]{colors[0],colors[1],colors[2],colors[3]}, new float[]{0,0.5f,0.5f, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width /8 and repeat
		shaders[89]= new ShaderStrategy() {
			// Four-band tile an eighth of the width long from colors[0..7] under REPEAT, with the
			// vertical ramp colors[8]→colors[9]. Width 800 gives a 100 px period, 25 px per band.
			// Needs 10 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[8],colors[9] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /8 and finish
		shaders[90]= new ShaderStrategy() {
			// The eighth-width four-band tile alone; reads colors[0..7] and ignores mode and
			// height.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width/8,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width /16 and repeat
		shaders[91]= new ShaderStrategy() {
			// Four-band tile a sixteenth of the width long; width 800 gives 50 px, 12.5 px per
			// band. Vertical ramp colors[8]→colors[9]; needs 10 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[8],colors[9] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and finish
		shaders[92]= new ShaderStrategy() {
			// The sixteenth-width four-band tile alone; reads colors[0..7] and ignores mode and
			// height.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width/16,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width /12 and repeat
		shaders[93]= new ShaderStrategy() {
			// Six-band tile a twelfth of the width long from colors[0..11]; width 720 gives 60 px,
			// 10 px per band. The vertical ramp reads colors[13] and colors[14], so the array
			// needs at least 15 entries.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/12,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f/6, 1f/6, 2f/6, 2f/6, 3f/6, 3f/6, 4f/6, 4f/6, 5f/6, 5f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[13],colors[14] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /12 and finish
		shaders[94]= new ShaderStrategy() {
			// The twelfth-width six-band tile alone; reads colors[0..11] and ignores mode and
			// height.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width/12,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f/6, 1f/6, 2f/6, 2f/6, 3f/6, 3f/6, 4f/6, 4f/6, 5f/6, 5f/6, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width /8 and repeat
		shaders[95]= new ShaderStrategy() {
			// Eight-band tile an eighth of the width long from colors[0..15]; width 640 gives 80
			// px, 10 px per band. Vertical ramp colors[16]→colors[17]; needs 18 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[16],colors[17] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /8 and finish
		shaders[96]= new ShaderStrategy() {
			// The eighth-width eight-band tile alone; reads colors[0..15] and ignores mode and
			// height.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width/8,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width /16 and repeat
		shaders[97]= new ShaderStrategy() {
			// Eight-band tile a sixteenth of the width long; width 1280 gives 80 px. Vertical ramp
			// colors[16]→colors[17]; needs 18 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[16],colors[17] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and finish
		shaders[98]= new ShaderStrategy() {
			// The sixteenth-width eight-band tile alone; reads colors[0..15] and ignores mode and
			// height.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, width/16,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> width and mirror
		shaders[99]= new ShaderStrategy() {
			// Smooth eight-stop ramp at k/7 across the full width from colors[0..7] under MIRROR,
			// with the vertical ramp colors[8]→colors[9]. There are no hard stops here:
			// neighbouring colors blend over about 1/7 of the width. Needs 10 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f/7, 2f/7,3f/7, 4f/7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height,colors[8],colors[9], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width and mirror
		shaders[100]= new ShaderStrategy() {
			// Smooth sixteen-stop ramp across the width from colors[0..15] at k/15, with the
			// vertical ramp colors[16]→colors[17]. Width 1500 puts a stop every 100 px. Needs 18
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/15, 2f/15,3f/15, 4f/15, 5f/15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height,colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};



		 // multi stop. map [0..1] -> width and repeat
		 shaders[101]= new ShaderStrategy() {
			 // Smooth thirty-two-stop ramp across the width at k/31 from colors[0..31] under
			 // REPEAT; inside the area it does not repeat because x stays within 0..width.
			 // Vertical ramp colors[32]→colors[33]; needs 34 colors.
			 @Override
			 Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				 Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31] }, new float[]{0, 1f/31, 2f/31, 3f/31, 4f/31, 5f/31, 6f/31, 7f/31, 8f/31, 9f/31, 10f/31, 11f/31, 12f/31, 13f/31, 14f/31, 15f/31, 16f/31, 17f/31, 18f/31, 19f/31, 20f/31, 21f/31, 22f/31, 23f/31, 24f/31, 25f/31, 26f/31, 27f/31, 28f/31, 29f/31, 30f/31, 1}, Shader.TileMode.REPEAT);
				 Shader b = new LinearGradient(0,0, 0, height, colors[32],colors[33] , Shader.TileMode.MIRROR);
				 return new ComposeShader(a, b, mode);
			 }
		 };

		// multi stop. map [0..1] -> width and mirror
		shaders[102]= new ShaderStrategy() {
			// Smooth sixty-four-stop ramp across the width at k/63 from colors[0..63], with the
			// vertical ramp colors[64]→colors[65]. Width 630 gives a stop every 10 px. Needs 66
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63] }, new float[]{0, 1f/63, 2f/63, 3f/63, 4f/63, 5f/63, 6f/63, 7f/63, 8f/63, 9f/63, 10f/63, 11f/63, 12f/63, 13f/63, 14f/63, 15f/63, 16f/63, 17f/63, 18f/63, 19f/63, 20f/63, 21f/63, 22f/63, 23f/63, 24f/63, 25f/63, 26f/63, 27f/63, 28f/63, 29f/63, 30f/63, 31f/63, 32f/63, 33f/63, 34f/63, 35f/63, 36f/63, 37f/63, 38f/63, 39f/63, 40f/63, 41f/63, 42f/63, 43f/63, 44f/63, 45f/63, 46f/63, 47f/63, 48f/63, 49f/63, 50f/63, 51f/63, 52f/63, 53f/63, 54f/63, 55f/63, 56f/63, 57f/63, 58f/63, 59f/63, 60f/63, 61f/63, 62f/63, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height, colors[64],colors[65], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /8 and mirror
		shaders[103]= new ShaderStrategy() {
			// Smooth eight-stop ramp squeezed into width/8 and mirrored, so the colors sweep
			// forward and back across the area; width 800 gives 100 px per sweep. Vertical ramp
			// colors[8]→colors[9]; needs 10.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f/7, 2f/7,3f/7, 4f/7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height,colors[8],colors[9], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and mirror
		shaders[104]= new ShaderStrategy() {
			// The ramp of entry 103 over width/16, sixteen mirrored sweeps across; width 800 gives
			// 50 px each. Needs 10 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f/7, 2f/7,3f/7, 4f/7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height,colors[8],colors[9], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /8 and mirror
		shaders[105]= new ShaderStrategy() {
			// Smooth sixteen-stop ramp over width/8, mirrored; colors[0..15] and the vertical ramp
			// colors[16]→colors[17]. Width 1200 gives 150 px sweeps, 10 px per stop. Needs 18.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/15, 2f/15,3f/15, 4f/15, 5f/15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height,colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and mirror
		shaders[106]= new ShaderStrategy() {
			// Smooth sixteen-stop ramp over width/16, mirrored; width 2400 gives 150 px sweeps.
			// Needs 18 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/15, 2f/15,3f/15, 4f/15, 5f/15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0, 0, height,colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /8 and repeat
		shaders[107]= new ShaderStrategy() {
			// Smooth thirty-two-stop ramp over width/8 under REPEAT, so each eighth of the width
			// ends on colors[31] and the next starts at colors[0] with a hard edge. Width 800
			// gives edges every 100 px. Vertical ramp colors[32]→colors[33]; needs 34.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31] }, new float[]{0, 1f/31, 2f/31, 3f/31, 4f/31, 5f/31, 6f/31, 7f/31, 8f/31, 9f/31, 10f/31, 11f/31, 12f/31, 13f/31, 14f/31, 15f/31, 16f/31, 17f/31, 18f/31, 19f/31, 20f/31, 21f/31, 22f/31, 23f/31, 24f/31, 25f/31, 26f/31, 27f/31, 28f/31, 29f/31, 30f/31, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[32],colors[33] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and repeat
		shaders[108]= new ShaderStrategy() {
			// The same thirty-two-stop repeating ramp over width/16; width 800 gives an edge every
			// 50 px. Needs 34 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,0, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31] }, new float[]{0, 1f/31, 2f/31, 3f/31, 4f/31, 5f/31, 6f/31, 7f/31, 8f/31, 9f/31, 10f/31, 11f/31, 12f/31, 13f/31, 14f/31, 15f/31, 16f/31, 17f/31, 18f/31, 19f/31, 20f/31, 21f/31, 22f/31, 23f/31, 24f/31, 25f/31, 26f/31, 27f/31, 28f/31, 29f/31, 30f/31, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[32],colors[33] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		 // multi stop. map [0..1] -> height and mirror
		 shaders[109]= new ShaderStrategy() {
			 // Both layers are vertical: four hard-stop bands over the full height from
			 // colors[0..7] and a smooth ramp colors[8]→colors[9], so x never affects the result
			 // and every row is uniform. Needs 10 colors.
			 @Override
			 Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				 Shader a = new LinearGradient(0,0, 0, height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f , 0.25f , 0.5f , 0.5f , 0.75f , 0.75f , 1}, Shader.TileMode.REPEAT);
				 Shader b = new LinearGradient(0,0, 0, height, colors[8],colors[9], Shader.TileMode.MIRROR);
				 return new ComposeShader(a, b, mode);
			 }
		 };

		// multi stop. map [0..1] -> height and repeat
		shaders[110]= new ShaderStrategy() {
			// Eight hard-stop rows over the height from colors[0..15], combined with a horizontal
			// ramp colors[16]→colors[17] as the source layer. Height 800 gives 100 px rows. Needs
			// 18 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, 0, height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				// A horizontal ramp over the full width; MIRROR only matters for points left of 0
				// or right of width.
				Shader b = new LinearGradient(0,0, width, 0, colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height and finish
		shaders[111]= new ShaderStrategy() {
			// The eight rows of entry 110 returned alone; mode and width are unused, and
			// colors[0..15] are read.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, 0, height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> height and repeat
		shaders[112]= new ShaderStrategy() {
			// Sixteen rows from colors[0..31] with the horizontal ramp colors[32]→colors[33];
			// height 1600 gives 100 px rows. Needs 34 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, 0, height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f/16, 1f/16, 2f/16, 2f/16, 3f/16, 3f/16, 4f/16, 4f/16,5f/16,5f/16, 6f/16, 6f/16, 7f/16, 7f/16,8f/16,8f/16,9f/16,9f/16,10f/16,10f/16,11f/16,11f/16,12f/16,12f/16,13f/16,13f/16,14f/16,14f/16,15f/16,15f/16,1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width, 0, colors[32],colors[33], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height and finish
		shaders[113]= new ShaderStrategy() {
			// The sixteen rows alone; reads colors[0..31] and ignores mode and width.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, 0, height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f/16, 1f/16, 2f/16, 2f/16, 3f/16, 3f/16, 4f/16, 4f/16,5f/16,5f/16, 6f/16, 6f/16, 7f/16, 7f/16,8f/16,8f/16,9f/16,9f/16,10f/16,10f/16,11f/16,11f/16,12f/16,12f/16,13f/16,13f/16,14f/16,14f/16,15f/16,15f/16,1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> height and repeat
		shaders[114]= new ShaderStrategy() {
			// Thirty-two rows from colors[0..63] with the horizontal ramp colors[64]→colors[65];
			// height 640 gives 20 px rows. Needs 66 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, 0, height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63]}, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32,5f/32,5f/32, 6f/32, 6f/32, 7f/32, 7f/32,8f/32,8f/32,9f/32,9f/32,10f/32,10f/32,11f/32,11f/32,12f/32,12f/32,13f/32,13f/32,14f/32,14f/32,15f/32,15f/32,16f/32,16f/32,17f/32,17f/32,18f/32,18f/32,19f/32,19f/32,20f/32,20f/32,21f/32,21f/32,22f/32,22f/32,23f/32,23f/32,24f/32,24f/32,25f/32,25f/32,26f/32,26f/32,27f/32,27f/32,28f/32,28f/32,29f/32,29f/32,30f/32,30f/32,31f/32,31f/32,1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width, 0, colors[64],colors[65], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height and finish
		shaders[115]= new ShaderStrategy() {
			// The thirty-two rows alone; reads colors[0..63] and ignores mode and width.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0,0, 0, height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63]}, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32,5f/32,5f/32, 6f/32, 6f/32, 7f/32, 7f/32,8f/32,8f/32,9f/32,9f/32,10f/32,10f/32,11f/32,11f/32,12f/32,12f/32,13f/32,13f/32,14f/32,14f/32,15f/32,15f/32,16f/32,16f/32,17f/32,17f/32,18f/32,18f/32,19f/32,19f/32,20f/32,20f/32,21f/32,21f/32,22f/32,22f/32,23f/32,23f/32,24f/32,24f/32,25f/32,25f/32,26f/32,26f/32,27f/32,27f/32,28f/32,28f/32,29f/32,29f/32,30f/32,30f/32,31f/32,31f/32,1}, Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> height and mirror
		shaders[116]= new ShaderStrategy() {
			// Sixty-four rows from all 128 colors; the horizontal layer reuses
			// colors[0]→colors[127], so nothing past index 127 is read. Height 1280 gives 20 px
			// rows.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0,0,  height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1},Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width,0,colors[0],colors[127], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height and finish
		shaders[117]= new ShaderStrategy() {
			// The sixty-four rows alone; reads colors[0..127] and ignores mode and width.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				return new LinearGradient(0, 0, 0, height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1},Shader.TileMode.REPEAT);

			}
		};

		// multi stop. map [0..1] -> height /4 and repeat
		shaders[118]= new ShaderStrategy() {
			// Two-band tile over height/4 from colors[0..3] under REPEAT, with the horizontal ramp
			// colors[4]→colors[5]. Height 400 gives a 100 px period and an edge every 50 px. Needs
			// 6 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, 0,height/4, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width, 0,colors[4],colors[5], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /8 and repeat
		shaders[119]= new ShaderStrategy() {
			// Four-band tile over height/8 from colors[0..7] with the horizontal ramp
			// colors[8]→colors[9]. Height 800 gives 100 px periods, 25 px per band. Needs 10.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, 0,height/8, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0,  width, 0,colors[8],colors[9], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /12 and repeat
		shaders[120]= new ShaderStrategy() {
			// Six-band tile over height/12 from colors[0..11]; the horizontal ramp reads
			// colors[13] and colors[14], so 15 entries are needed. Height 720 gives 60 px periods,
			// 10 px per band.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, 0,height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f/6, 1f/6, 2f/6, 2f/6, 3f/6, 3f/6, 4f/6, 4f/6, 5f/6, 5f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width, 0, colors[13],colors[14], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /16 and repeat
		shaders[121]= new ShaderStrategy() {
			// Eight-band tile over height/16 from colors[0..15] with the horizontal ramp
			// colors[16]→colors[17]. Height 1280 gives 80 px periods. Needs 18.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, 0,height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width, 0, colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and finish
		shaders[122]= new ShaderStrategy() {
			// Four hard-stop bands along the main diagonal from colors[0..7], combined with a
			// vertical ramp colors[8]→colors[9]. The band edges lie perpendicular to the diagonal,
			// at t = 0.25, 0.5 and 0.75. Needs 10.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, 0, height, colors[8],colors[9], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and finish
		shaders[123]= new ShaderStrategy() {
			// Eight bands along the main diagonal from colors[0..15], combined with a smooth
			// anti-diagonal ramp colors[16]→colors[17]. Needs 18 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width,0, 0, height, colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and finish
		shaders[124]= new ShaderStrategy() {
			// Sixteen bands along the main diagonal from colors[0..31] and the anti-diagonal ramp
			// colors[32]→colors[33]. On a 640 px diagonal each band is 40 px. Needs 34.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31] }, new float[]{0, 1f/16, 1f/16, 2f/16, 2f/16, 3f/16, 3f/16, 4f/16, 4f/16,5f/16,5f/16, 6f/16, 6f/16, 7f/16, 7f/16,8f/16,8f/16,9f/16,9f/16,10f/16,10f/16,11f/16,11f/16,12f/16,12f/16,13f/16,13f/16,14f/16,14f/16,15f/16,15f/16, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width,0, 0,height, colors[32],colors[33], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and finish
		shaders[125]= new ShaderStrategy() {
			// Thirty-two bands along the main diagonal from colors[0..63] and the anti-diagonal
			// ramp colors[64]→colors[65]. Needs 66 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63] }, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32,5f/32,5f/32, 6f/32, 6f/32, 7f/32, 7f/32,8f/32,8f/32,9f/32,9f/32,10f/32,10f/32,11f/32,11f/32,12f/32,12f/32,13f/32,13f/32,14f/32,14f/32,15f/32,15f/32,16f/32,16f/32,17f/32,17f/32,18f/32,18f/32,19f/32,19f/32,20f/32,20f/32,21f/32,21f/32,22f/32,22f/32,23f/32,23f/32,24f/32,24f/32,25f/32,25f/32,26f/32,26f/32,27f/32,27f/32,28f/32,28f/32,29f/32,29f/32,30f/32,30f/32,31f/32,31f/32,1},Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width,0, 0,height, colors[64],colors[65], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /4 and mirror
		shaders[126]= new ShaderStrategy() {
			// Two-band tile on the short segment (0,0)→(width/4,height/4) under REPEAT, so the
			// pattern repeats four times from corner to corner; combined with a full anti-diagonal
			// ramp colors[4]→colors[5]. Needs 6.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/4,height/4, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width,0, 0,height, colors[4],colors[5], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /8 and mirror
		shaders[127]= new ShaderStrategy() {
			// Four-band tile on the eighth-size diagonal segment from colors[0..7], repeating
			// eight times corner to corner, with the anti-diagonal ramp colors[8]→colors[9]. Needs
			// 10.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,height/8, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width, 0, 0,height, colors[8],colors[9], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /12 and mirror
		shaders[128]= new ShaderStrategy() {
			// Six-band tile on the twelfth-size diagonal segment from colors[0..11]; the
			// anti-diagonal ramp reads colors[13] and colors[14], so 15 colors are needed.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/12,height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f/6, 1f/6, 2f/6, 2f/6, 3f/6, 3f/6, 4f/6, 4f/6, 5f/6, 5f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width,0, 0,height, colors[13],colors[14], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and mirror
		shaders[129]= new ShaderStrategy() {
			// Eight-band tile on the sixteenth-size diagonal segment from colors[0..15], with the
			// anti-diagonal ramp colors[16]→colors[17]. Needs 18.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width,0, 0,height, colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		 // multi stop. map [0..1] -> height and mirror
		 shaders[130]= new ShaderStrategy() {
			 // Four bands along the anti-diagonal from colors[0..7] with a vertical ramp
			 // colors[8]→colors[9]. Index 130 is assigned again further down, and select returns
			 // that later radial strategy; the same applies to every index from 131 to 144 in this
			 // run.
			 @Override
			 Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				 Shader a = new LinearGradient(width,0, 0,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				 Shader b = new LinearGradient(0,0, 0, height, colors[8],colors[9], Shader.TileMode.MIRROR);
				 return new ComposeShader(a, b, mode);
			 }
		 };

		// multi stop. map [0..1] -> diagonal and mirror
		shaders[131]= new ShaderStrategy() {
			// Eight bands along the anti-diagonal from colors[0..15], combined with a
			// main-diagonal ramp colors[16]→colors[17]; the two directions are at right angles
			// only when width equals height.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(width,0, 0,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0,width, height, colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and mirror
		shaders[132]= new ShaderStrategy() {
			// Sixteen anti-diagonal bands from colors[0..31] with the main-diagonal ramp
			// colors[32]→colors[33]; needs 34 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(width,0, 0,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f/16, 1f/16, 2f/16, 2f/16, 3f/16, 3f/16, 4f/16, 4f/16,5f/16, 5f/16, 6f/16, 6f/16, 7f/16, 7f/16,8f/16,8f/16, 9f/16,9f/16,10f/16,10f/16,11f/16,11f/16,12f/16,12f/16,13f/16,13f/16,14f/16,14f/16,15f/16,15f/16, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0,width, height, colors[32],colors[33], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and mirror
		shaders[133]= new ShaderStrategy() {
			// Thirty-two anti-diagonal bands from colors[0..63] with the main-diagonal ramp
			// colors[64]→colors[65]; needs 66.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(width,0, 0,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63] }, new float[]{0, 1f/32, 1f/32, 2f/32, 2f/32, 3f/32, 3f/32, 4f/32, 4f/32,5f/32,5f/32, 6f/32, 6f/32, 7f/32, 7f/32,8f/32,8f/32,9f/32,9f/32,10f/32,10f/32,11f/32,11f/32,12f/32,12f/32,13f/32,13f/32,14f/32,14f/32,15f/32,15f/32,16f/32,16f/32,17f/32,17f/32,18f/32,18f/32,19f/32,19f/32,20f/32,20f/32,21f/32,21f/32,22f/32,22f/32,23f/32,23f/32,24f/32,24f/32,25f/32,25f/32,26f/32,26f/32,27f/32,27f/32,28f/32,28f/32,29f/32,29f/32,30f/32,30f/32,31f/32,31f/32, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width,height, colors[64],colors[65], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and mirror
		shaders[134]= new ShaderStrategy() {
			// Sixty-four anti-diagonal bands from all 128 colors, the main-diagonal layer reusing
			// colors[0]→colors[127].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(width,0, 0,height, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1},Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width,height, colors[0],colors[127], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal /4 and mirror
		shaders[135]= new ShaderStrategy() {
			// Two-band tile on (width/4,0)→(0,height/4) under REPEAT, with a main-diagonal ramp
			// colors[4]→colors[5]; 400×400 gives a 100 px segment extent on each axis. Needs 6.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(width/4,0, 0,height/4, new int[]{colors[0],colors[1],colors[2], colors[3]}, new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0,  width,height, colors[4],colors[5], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal /8 and mirror
		shaders[136]= new ShaderStrategy() {
			// Four-band tile on the eighth-size anti-diagonal segment from colors[0..7], with the
			// ramp colors[8]→colors[9]. Needs 10.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(width/8,0, 0,height/8, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0,  width,height, colors[8],colors[9], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal /12 and mirror
		shaders[137]= new ShaderStrategy() {
			// Six-band tile on the twelfth-size anti-diagonal segment from colors[0..11]; the ramp
			// reads colors[13] and colors[14], so 15 colors are required.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(width/12,0, 0,height/12, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]}, new float[]{0, 1f/6, 1f/6, 2f/6, 2f/6, 3f/6, 3f/6, 4f/6, 4f/6, 5f/6, 5f/6, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width, height, colors[13],colors[14], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal /16 and mirror
		shaders[138]= new ShaderStrategy() {
			// Eight-band tile on the sixteenth-size anti-diagonal segment from colors[0..15] with
			// the ramp colors[16]→colors[17]. Needs 18.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(width/16,0, 0,height/16, new int[]{colors[0],colors[1],colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f/8, 1f/8, 2f/8, 2f/8, 3f/8, 3f/8, 4f/8, 4f/8,5f/8,5f/8, 6f/8, 6f/8, 7f/8, 7f/8, 1}, Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0, width, height, colors[16],colors[17], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /8 and mirror
		shaders[139]= new ShaderStrategy() {
			// Both end points use width/8 on each axis, so the segments run at exactly 45 degrees
			// and height is never read. Two mirrored two-color ramps, colors[0..1] and
			// colors[2..3], cross at right angles; width 800 gives 100 px legs.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,width/8, colors[0],colors[1] , Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/8,0,  0,width/8, colors[2],colors[3], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /16 and mirror
		shaders[140]= new ShaderStrategy() {
			// The same 45-degree crossing ramps with legs of width/16; width 800 gives 50 px.
			// Height unused; needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,width/16, colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/16,0,  0,width/16, colors[2],colors[3] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /64 and mirror
		shaders[141]= new ShaderStrategy() {
			// Legs of width/64; width 1280 gives 20 px. Under 64 px of width every coordinate
			// becomes 0 and start equals end. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
					Shader a = new LinearGradient(0,0, width/64,width/64,colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/64,0,  0,width/64, colors[2],colors[3] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /128 and mirror
		shaders[142]= new ShaderStrategy() {
			// Legs of width/128; width 1280 gives 10 px, and any width below 128 gives 0 for every
			// coordinate. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/128,width/128,colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(width/128,0,  0,width/128, colors[2],colors[3] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /8 and mirror
		shaders[143]= new ShaderStrategy() {
			// Horizontal ramp colors[0]→colors[1] over width/8 and vertical ramp
			// colors[2]→colors[3] over the same width/8, so both periods come from width and the
			// mirrored cells are square whatever the height. Width 800 gives 100 px cells.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,0,colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0,  0,width/8,colors[2],colors[3] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /16 and mirror
		shaders[144]= new ShaderStrategy() {
			// Square mirrored cells of width/16; width 800 gives 50 px. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,0,colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0,  0,width/16,colors[2],colors[3] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /64 and mirror
		shaders[145]= new ShaderStrategy() {
			// Square mirrored cells of width/64; width 1280 gives 20 px. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/64,0,colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0,  0,width/64,colors[2],colors[3] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /128 and mirror
		shaders[146]= new ShaderStrategy() {
			// Square mirrored cells of width/128; width 1280 gives 10 px, and width under 128
			// gives 0. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/128,0,colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0,  0,width/128,colors[2],colors[3] , Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /8 and repeat
		shaders[147]= new ShaderStrategy() {
			// The 45-degree crossing ramps of entry 139 under REPEAT: each layer ends on its
			// second color at the far end of its leg and restarts at its first, drawing diagonal
			// hard edges. Height unused; needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/8,width/8, colors[0],colors[1], Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/8,0,  0,width/8, colors[2],colors[3] , Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> height /16 and repeat
		shaders[148]= new ShaderStrategy() {
			// Repeating 45-degree ramps with legs of width/16; width 640 gives 40 px. Needs 4
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,width/16, colors[0],colors[1], Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(width/16,0,  0,width/16, colors[2],colors[3] , Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		 // multi stop. map [0..1] -> width /8 and repeat
		 shaders[149]= new ShaderStrategy() {
			 // Square cells of width/8 under REPEAT: a hard vertical edge every width/8 and a hard
			 // horizontal edge at the same spacing, forming a grid. Width 800 gives 100 px cells.
			 // Needs 4 colors.
			 @Override
			 Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				 Shader a = new LinearGradient(0,0, width/8,0, colors[0],colors[1], Shader.TileMode.REPEAT);
				 Shader b = new LinearGradient(0,0,  0,width/8, colors[2],colors[3] , Shader.TileMode.REPEAT);
				 return new ComposeShader(a, b, mode);
			 }
		 };

		// multi stop. map [0..1] -> width /16 and repeat
		shaders[161]= new ShaderStrategy() {
			// Indices 150 to 160 are never assigned, so select with those codes reaches null. This
			// entry is the repeating square grid with cells of width/16; width 800 gives 50 px.
			// Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/16,0, colors[0],colors[1], Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0,  0,width/16, colors[2],colors[3] , Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /64 and repeat
		shaders[162]= new ShaderStrategy() {
			// Repeating square grid with cells of width/64; width 1280 gives 20 px. Needs 4
			// colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/64,0, colors[0],colors[1], Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0,  0,width/64, colors[2],colors[3] , Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /128 and repeat
		shaders[163]= new ShaderStrategy() {
			// Repeating square grid with cells of width/128; width 1280 gives 10 px, and below 128
			// gives 0. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new LinearGradient(0,0, width/128,0, colors[0],colors[1], Shader.TileMode.REPEAT);
				Shader b = new LinearGradient(0,0,  0,width/128, colors[2],colors[3] , Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> h and map [0..1] -> width
		shaders[164]= new ShaderStrategy() {
			// Two circles of radius width centred on the bottom corners: colors[0] at (0,height)
			// fading to colors[1] at distance width, and colors[2] at (width,height) fading to
			// colors[3]. The opposite bottom corner of each circle sits exactly on its last color.
			// A width of 0 gives radius 0, which RadialGradient rejects with
			// IllegalArgumentException.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width,colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width,colors[2],colors[3], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[165]= new ShaderStrategy() {
			// The same bottom-corner centres with radius width/4, so MIRROR turns each into
			// concentric rings that reverse every width/4; width 400 gives 100 px rings. Widths
			// under 4 give radius 0 and the constructor throws. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width/4, colors[0],colors[1], Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width/4, colors[2],colors[3], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[130]= new ShaderStrategy() {
			// Replaces the linear entry stored at 130 earlier, since the constructor runs top to
			// bottom. Two bottom-corner radial layers with four even stops, both reading
			// colors[0..3], radius width/4; width 400 gives 100 px ring bands.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width/4, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width/4, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[131]= new ShaderStrategy() {
			// Radius width/8: width 800 gives 100 px. Both layers reuse colors[0..3]; needs 4
			// colors. Widths under 8 give radius 0 and an exception.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width/8, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width/8, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[132]= new ShaderStrategy() {
			// Radius width/16: width 1600 gives 100 px, and widths under 16 throw. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width/16, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width/16, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[133]= new ShaderStrategy() {
			// Radius width/24: width 480 gives 20 px, and widths under 24 throw. Needs 4 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width/24, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width/24, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[134]= new ShaderStrategy() {
			// Radius width with four even stops: colors[0..3] around the bottom-left corner,
			// colors[4..7] around the bottom-right. Each circle reaches its last stop at the
			// opposite bottom corner. Needs 8 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width, new int[]{colors[0], colors[1], colors[2], colors[3]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width, new int[]{colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 3, 2f / 3, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[135]= new ShaderStrategy() {
			// Eight stops at k/7 per circle: colors[0..7] bottom-left, colors[8..15] bottom-right,
			// radius width. Width 700 puts a ring every 100 px. Needs 16.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7]}, new float[]{0, 1f / 7, 2f / 7, 3f / 7, 4f / 7, 5f/7, 6f/7, 1}, Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width, new int[]{colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15]}, new float[]{0, 1f / 7, 2f / 7, 3f / 7, 4f / 7,  5f/7, 6f/7,  1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[136]= new ShaderStrategy() {
			// Sixteen stops at k/15: colors[0..15] for the left circle and colors[16..31] for the
			// right, radius width. Needs 32 colors.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width, new int[]{colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31]}, new float[]{0, 1f / 15, 2f / 15,  3f/ 15, 4f / 15, 5f/ 15, 6f/15, 7f/15, 8f/15, 9f/15, 10f/15, 11f/15, 12f/15, 13f/15, 14f/15, 1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and [0..1] -> diagonal
		shaders[137]= new ShaderStrategy() {
			// Twenty-four stops at k/23 on both circles, and both read colors[0..23], so 24 colors
			// suffice. Width 460 gives 20 px between rings.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(0,height,width, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15],colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23]}, new float[]{0, 1f / 23, 2f / 23,  3f/ 23, 4f / 23, 5f/ 23, 6f/23, 7f/23, 8f/23, 9f/23, 10f/23, 11f/23, 12f/23, 13f/23, 14f/23, 15f/23, 16f/23, 17f/23, 18f/23, 19f/23, 20f/23, 21f/23, 22f/23, 1}, Shader.TileMode.MIRROR);
				Shader b = new RadialGradient(width,height,width, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19], colors[20], colors[21], colors[22], colors[23]}, new float[]{0, 1f / 23, 2f / 23,  3f/ 23, 4f / 23, 5f/ 23, 6f/23, 7f/23, 8f/23, 9f/23, 10f/23, 11f/23, 12f/23, 13f/23, 14f/23, 15f/23, 16f/23, 17f/23, 18f/23, 19f/23, 20f/23, 21f/23, 22f/23,1}, Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> width /2 and repeat and map [0..1] -> height /2 and repeat
		shaders[138]= new ShaderStrategy() {
			// One circle centred on the middle of the area with radius width, split into 64
			// hard-stop rings from all 128 colors; width 640 gives 10 px rings. REPEAT restarts
			// the rings beyond the radius, which points inside the area reach only when height
			// exceeds about 1.73 times width.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(width/2,height/2,width, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1}, Shader.TileMode.REPEAT);
				// Vertical two-color ramp from colors[0] at the top to colors[127] at the bottom,
				// the same pair that opens and closes the ring list.
				Shader b=  new LinearGradient(0,0,0,  height, colors[0],colors[127], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and repeat
		shaders[139]= new ShaderStrategy() {
			// The 64-ring radial of the previous entry returned alone; mode is ignored. Reads
			// colors[0..127].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(width/2,height/2,width, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1}, Shader.TileMode.REPEAT);
				return a;
			}
		};


		// multi stop. map [0..1] -> diagonal and [0..1] -> mirror
		shaders[140]= new ShaderStrategy() {
			// Centred circle of radius width with 128 smooth stops at k/127 under MIRROR, combined
			// with a vertical ramp colors[0]→colors[127]. Width 1270 gives 10 px between stops.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(width/2,height /2,width, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0, 1f/127, 2f/127, 3f/127, 4f/127, 5f/127, 6f/127, 7f/127, 8f/127, 9f/127, 10f/127, 11f/127, 12f/127, 13f/127, 14f/127, 15f/127, 16f/127, 17f/127, 18f/127, 19f/127, 20f/127, 21f/127, 22f/127, 23f/127, 24f/127, 25f/127, 26f/127, 27f/127, 28f/127, 29f/127, 30f/127, 31f/127, 32f/127, 33f/127, 34f/127, 35f/127, 36f/127, 37f/127, 38f/127, 39f/127, 40f/127, 41f/127, 42f/127, 43f/127, 44f/127, 45f/127, 46f/127, 47f/127, 48f/127, 49f/127, 50f/127, 51f/127, 52f/127, 53f/127, 54f/127, 55f/127, 56f/127, 57f/127, 58f/127, 59f/127, 60f/127, 61f/127, 62f/127, 63f/127, 64f/127, 65f/127, 66f/127, 67f/127, 68f/127, 69f/127, 70f/127, 71f/127, 72f/127, 73f/127, 74f/127, 75f/127, 76f/127, 77f/127, 78f/127, 79f/127, 80f/127, 81f/127, 82f/127, 83f/127, 84f/127, 85f/127, 86f/127, 87f/127, 88f/127, 89f/127, 90f/127, 91f/127, 92f/127, 93f/127, 94f/127, 95f/127, 96f/127, 97f/127, 98f/127, 99f/127, 100f/127, 101f/127, 102f/127, 103f/127, 104f/127, 105f/127, 106f/127, 107f/127, 108f/127, 109f/127, 110f/127, 111f/127, 112f/127, 113f/127, 114f/127, 115f/127, 116f/127, 117f/127, 118f/127, 119f/127, 120f/127, 121f/127, 122f/127, 123f/127, 124f/127, 125f/127, 126f/127, 1}, Shader.TileMode.MIRROR);
				Shader b = new LinearGradient(0,0,0, height,  colors[0],colors[127], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};


		// multi stop. map [0..1] -> diagonal and [0..1] -> mirror
		shaders[141]= new ShaderStrategy() {
			// The smooth 128-stop centred radial alone; mode is ignored.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new RadialGradient(width/2, height/2,width, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0, 1f/127, 2f/127, 3f/127, 4f/127, 5f/127, 6f/127, 7f/127, 8f/127, 9f/127, 10f/127, 11f/127, 12f/127, 13f/127, 14f/127, 15f/127, 16f/127, 17f/127, 18f/127, 19f/127, 20f/127, 21f/127, 22f/127, 23f/127, 24f/127, 25f/127, 26f/127, 27f/127, 28f/127, 29f/127, 30f/127, 31f/127, 32f/127, 33f/127, 34f/127, 35f/127, 36f/127, 37f/127, 38f/127, 39f/127, 40f/127, 41f/127, 42f/127, 43f/127, 44f/127, 45f/127, 46f/127, 47f/127, 48f/127, 49f/127, 50f/127, 51f/127, 52f/127, 53f/127, 54f/127, 55f/127, 56f/127, 57f/127, 58f/127, 59f/127, 60f/127, 61f/127, 62f/127, 63f/127, 64f/127, 65f/127, 66f/127, 67f/127, 68f/127, 69f/127, 70f/127, 71f/127, 72f/127, 73f/127, 74f/127, 75f/127, 76f/127, 77f/127, 78f/127, 79f/127, 80f/127, 81f/127, 82f/127, 83f/127, 84f/127, 85f/127, 86f/127, 87f/127, 88f/127, 89f/127, 90f/127, 91f/127, 92f/127, 93f/127, 94f/127, 95f/127, 96f/127, 97f/127, 98f/127, 99f/127, 100f/127, 101f/127, 102f/127, 103f/127, 104f/127, 105f/127, 106f/127, 107f/127, 108f/127, 109f/127, 110f/127, 111f/127, 112f/127, 113f/127, 114f/127, 115f/127, 116f/127, 117f/127, 118f/127, 119f/127, 120f/127, 121f/127, 122f/127, 123f/127, 124f/127, 125f/127, 126f/127, 1}, Shader.TileMode.MIRROR);
				return a;
			}
		};


		// multi stop. map [0..1] -> diagonal and repeat
		shaders[142]= new ShaderStrategy() {
			// SweepGradient varies with the angle around the centre, not the distance, and takes
			// no tile mode. The 64 stop pairs make 64 wedges of 360/64 = 5.625 degrees each,
			// composed with the vertical ramp colors[0]→colors[127].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new SweepGradient(width/2,height/2, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1});
				Shader b= new LinearGradient(0,0, 0, height,  colors[0],colors[127], Shader.TileMode.MIRROR);
				return new ComposeShader(a, b, mode);
			}
		};

		// multi stop. map [0..1] -> diagonal and repeat
		shaders[143]= new ShaderStrategy() {
			// The 64-wedge sweep alone; mode is ignored, and all 128 colors are read.
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new SweepGradient(width/2,height/2, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0,1f/64,1f/64,2f/64,2f/64,3f/64,3f/64,4f/64,4f/64,5f/64,5f/64,6f/64,6f/64,7f/64,7f/64,8f/64,8f/64,9f/64,9f/64,10f/64,10f/64,11f/64,11f/64,12f/64,12f/64,13f/64,13f/64,14f/64,14f/64,15f/64,15f/64,16f/64,16f/64,17f/64,17f/64,18f/64,18f/64,19f/64,19f/64,20f/64,20f/64,21f/64,21f/64,22f/64,22f/64,23f/64,23f/64,24f/64,24f/64,25f/64,25f/64,26f/64,26f/64,27f/64,27f/64,28f/64,28f/64,29f/64,29f/64,30f/64,30f/64,31f/64,31f/64,32f/64,32f/64,33f/64,33f/64,34f/64,34f/64,35f/64,35f/64,36f/64,36f/64,37f/64,37f/64,38f/64,38f/64,39f/64,39f/64,40f/64,40f/64,41f/64,41f/64,42f/64,42f/64,43f/64,43f/64,44f/64,44f/64,45f/64,45f/64,46f/64,46f/64,47f/64,47f/64,48f/64,48f/64,49f/64,49f/64,50f/64,50f/64,51f/64,51f/64,52f/64,52f/64,53f/64,53f/64,54f/64,54f/64,55f/64,55f/64,56f/64,56f/64,57f/64,57f/64,58f/64,58f/64,59f/64,59f/64,60f/64,60f/64,61f/64,61f/64,62f/64,62f/64,63f/64,63f/64,1});
				return a;
			}
		};
		// multi stop. map [0..1] -> diagonal and repeat
		shaders[144]= new ShaderStrategy() {
			// Sweep with 128 smooth stops at k/127, so neighbouring colors are about 2.8 degrees
			// apart; composed with a vertical ramp colors[0]→colors[127].
			@Override
			Shader select(int[] colors, int width, int height, PorterDuff.Mode mode) {
				Shader a = new SweepGradient(width/2,height/2, new int[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9], colors[10], colors[11], colors[12], colors[13], colors[14],colors[15], colors[16],colors[17],colors[18],colors[19],colors[20], colors[21], colors[22],colors[23], colors[24], colors[25], colors[26], colors[27], colors[28], colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37], colors[38], colors[39], colors[40], colors[41], colors[42], colors[43], colors[44], colors[45], colors[46], colors[47], colors[48], colors[49], colors[50], colors[51], colors[52], colors[53], colors[54], colors[55], colors[56], colors[57], colors[58], colors[59], colors[60], colors[61], colors[62], colors[63], colors[64], colors[65], colors[66], colors[67], colors[68], colors[69], colors[70], colors[71], colors[72], colors[73], colors[74], colors[75], colors[76], colors[77], colors[78], colors[79], colors[80], colors[81], colors[82], colors[83], colors[84], colors[85], colors[86], colors[87], colors[88], colors[89], colors[90], colors[91], colors[92], colors[93], colors[94], colors[95], colors[96], colors[97], colors[98], colors[99], colors[100], colors[101], colors[102], colors[103], colors[104], colors[105], colors[106], colors[107], colors[108], colors[109], colors[110], colors[111], colors[112], colors[113], colors[114], colors[115], colors[116], colors[117], colors[118], colors[119], colors[120], colors[121], colors[122], colors[123], colors[124], colors[125], colors[126], colors[127] }, new float[]{0, 1f/127, 2f/127, 3f/127, 4f/127, 5f/127, 6f/127, 7f/127, 8f/127, 9f/127, 10f/127, 11f/127, 12f/127, 13f/127, 14f/127, 15f/127, 16f/127, 17f/127, 18f/127, 19f/127, 20f/127, 21f/127, 22f/127, 23f/127, 24f/127, 25f/127, 26f/127, 27f/127, 28f/127, 29f/127, 30f/127, 31f/127, 32f/127, 33f/127, 34f/127, 35f/127, 36f/127, 37f/127, 38f/127, 39f/127, 40f/127, 41f/127, 42f/127, 43f/127, 44f/127, 45f/127, 46f/127, 47f/127, 48f/127, 49f/127, 50f/127, 51f/127, 52f/127, 53f/127, 54f/127, 55f/127, 56f/127, 57f/127, 58f/127, 59f/127, 60f/127, 61f/127, 62f/127, 63f/127, 64f/127, 65f/127, 66f/127, 67f/127, 68f/127, 69f/127, 70f/127, 71f/127, 72f/127, 73f/127, 74f/127, 75f/127, 76f/127, 77f/127, 78f/127, 79f/127, 80f/127, 81f/127, 82f/127, 83f/127, 84f/127, 85f/127, 86f/127, 87f/127, 88f/127, 89f/127, 90f/127, 91f/127, 92f/127, 93f/127, 94f/127, 95f/127, 96f/127, 97f/127, 98f/127, 99f/127, 100f/127, 101f/127, 102f/127, 103f/127, 104f/127, 105f/127, 106f/127, 107f/127, 108f/127, 109f/127, 110f/127, 111f/127, 112f/127, 113f/127, 114f/127, 115f/127, 116f/127, 117f/127, 118f/127, 119f/127, 120f/127, 121f/127, 122f/127, 123f/127, 124f/127, 125f/127, 126f/127, 1});
				// REPEAT matters only above y = 0 or below y = height; inside the area this is a
				// plain top-to-bottom ramp.
				Shader b= new LinearGradient(0,0, 0, height,  colors[0],colors[127], Shader.TileMode.REPEAT);
				return new ComposeShader(a, b, mode);
			}
		};
	}

}
